package br.com.selsafen.oss.scm;

import br.com.selsafen.oss.scm.blockService.BlockServiceIn;
import br.com.selsafen.oss.scm.controler.SpmBuAuditBam;
import br.com.selsafen.oss.scm.daoimpl.BlockageUnBlockageDAOImpl;
import br.com.selsafen.oss.scm.entity.SpmBuRequest;
import br.com.selsafen.oss.scm.rules.ExecuteRule;
import br.com.selsafen.oss.scm.rules.util.ServiceConfigurationUtil;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBException;

import org.apache.log4j.Logger;

/**
 * Entry point for the rules flow. Each call builds its own rule executor, DAO and audit objects,
 * so nothing is shared between calls.
 */
public class ServiceConfigurationManagementBean implements IServiceConfiguration {

	private static final Logger logger =  Logger.getLogger("SPM_SCM_CATEGORY");

	/**
	 * Metodo que inicia o fluxo de execução. Aplica as regras de arrasto, basicas e de convivencia,
	 * insere as requisicoes na tabela SPM_BU_REQUEST e registra a auditoria BAM
	 */
	public void aplicarRegras(BlockServiceIn pBlockServiceIn) {  
		SpmBuAuditBam spmBuAuditBam = new SpmBuAuditBam();
		ExecuteRule rule = new ExecuteRule();
		List<SpmBuRequest> listaRequest = new ArrayList<SpmBuRequest>();

		// If building the list fails, the error is logged and nothing else runs: no rules, insert
		// or audit.
		try {
			listaRequest = ServiceConfigurationUtil.montarListaRequest(pBlockServiceIn);
		} catch (JAXBException e) {
			logger.error("Erro ao tentar montar lista de requests a partir do BlockServiceIn. " + e.getMessage(), e); 
			return;
		}

		// The rule steps run in this fixed order before the insert. The arrasto and convivencia
		// steps receive the same listaRequest instance.
		logger.info("Executando regras de arrasto");
		rule.executeRegrasArrasto(listaRequest, pBlockServiceIn);

		logger.info("Executando regras basicas");
		rule.executarRegrasBasicas(pBlockServiceIn);  

		logger.info("Executando regras de convivencia");
		rule.executeRegraConvivencia(pBlockServiceIn, listaRequest);

		logger.info("Inserindo na  SPM_BU_REQUEST");
		BlockageUnBlockageDAOImpl dao = new BlockageUnBlockageDAOImpl();
		dao.insertBlockage(pBlockServiceIn, listaRequest);

		logger.info("Inseriu com sucesso na SPM_BU_REQUEST");

		// The BAM audit runs only after insertBlockage returns. An exception from any earlier step
		// skips it.
		spmBuAuditBam.loggingBam( pBlockServiceIn ) ;
	}
	
}
