/*
 * Forwards a BlockServiceIn to AuditBamDAOImpl.insertAuditBam, which writes its audit rows; each
 * SpmBuAuditBam builds its own DAO instance when constructed.
 */
package br.com.selsafen.oss.scm.controler;

import br.com.selsafen.oss.scm.ServiceConfigurationManagementBean;
import br.com.selsafen.oss.scm.blockService.BlockServiceIn;
import br.com.selsafen.oss.scm.daoimpl.AuditBamDAOImpl;

public class SpmBuAuditBam {

	public AuditBamDAOImpl auditBamDAOImpl = new AuditBamDAOImpl();
	public ServiceConfigurationManagementBean serviceCMBean = new ServiceConfigurationManagementBean();
	
	public void loggingBam( BlockServiceIn blockServiceIn ){
		
		auditBamDAOImpl.insertAuditBam( blockServiceIn );		
		
	}
	
}
