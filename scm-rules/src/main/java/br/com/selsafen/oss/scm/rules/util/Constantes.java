/*
 * Non-instantiable holder of shared values: logging and service category names, Portuguese message
 * texts, processing state labels, rule file names, command and service code strings, integer
 * status codes, service kinds and designator suffixes. Every member is a compile-time constant, so
 * it is copied into the code that uses it. After a value changes, that code must be recompiled to
 * see the new value.
 */
package br.com.selsafen.oss.scm.rules.util;

public class Constantes {
	
	/**
	 * Private constructor keeps the class from being instantiated; only the static members are
	 * used.
	 */
	private Constantes() {
	}
	
    public static final String DROOLS_CATEGORY = "DroolsCategory";
    
    public static final String WEB_SERVICE_CATEGORY = "regrasServicesDefault";
    
	/**
	 * These texts contain accented characters, so the source must be compiled with the encoding
	 * the file is saved in, or the stored values change.
	 */
	public static final String AREA_DESACORDO_COMANDO_INFORMADO = "Área em desacordo com o comando informado";
	
	public static final String COMANDO_EM_PROCESSAMENTO = "Comando já em processamento";
	
	public static final String LIMITADOR_EXCEDIDO = "Limitador excedido";
	
	public static final String CLIENTE_IMUNE = "Cliente imune a bloqueios";

	public static final String BLOQUEIO_JA_ENVIADO = "Bloqueio ja enviado nessa data";

	public static final String BLOQUEIO_NAO_EXISTE = "Bloqueio não existente";
	
	/**
	 * Processing state labels share one prefix and differ only in the last words.
	 */
	public static final String DROOLS_PROCESSING = "SERVICE CONFIGURATION MANAGEMENT DROOLS PROCESSING";
	
	public static final String BPEL_SENT = "SERVICE CONFIGURATION MANAGEMENT BPEL SENT";
	
	public static final String DISCARDED = "SERVICE CONFIGURATION MANAGEMENT DISCARDED";
	
	/**
	 * Rule resource names, with the .drl extension of the Drools rule language.
	 */
	public static final String BASIC_RULE = "BasicRules.drl";
	
	public static final String DRAG_RULES = "DragRules.drl";
	
	public static final String CONVIVENCE_RULES = "CoexistRule.drl";
	
	public static final String DESBLOQUEIO = "DESBLOQUEIO";

	public static final String BLOQUEIO_TOTAL = "BLOQUEIO_TOTAL";
	
	public static final String BLOCKAGE = "BLOCKAGE";
	
	public static final String ACTIVATE_SERVICE = "ACTIVATE_SERVICE";
	
	/**
	 * The short codes below are plain strings whose value equals the name, so renaming a constant
	 * leaves its value unchanged.
	 */
	public static final String BLO = "BLO";
	
	public static final String DES = "DES";
	
	public static final String GVT_MUSIC = "GVT_MUSIC";

	public static final String GVT_PROTEGE_VOCE = "GVT PROTEGE VOCE";

	public static final String GVT_PROTEGE_VOCE_MAIS = "GVT PROTEGE VOCE +";
	
	public static final String GVT_PROTEGE_VOCE_FAMILIA = "GVT PROTEGE VOCE FAMILIA";

	public static final String GVT_PROTEGE_VOCE_FAMILIA_MAIS = "GVT PROTEGE VOCE FAMILIA MAIS";

	public static final String GVT_PROTEGE_VOCE_EMPRESAS = "GVT PROTEGE VOCE EMPRESAS";
	
	public static final String PARCO = "PARCO";

	public static final String TOTCO = "TOTCO";

	public static final String LDPAR = "LDPAR";
	
	public static final String LCL = "LCL";

	public static final String POTICO = "POTICO";
	
	public static final String BLO_ADSL = "BLO_ADSL";
	
	public static final String BIO_ADSL = "BIO_ADSL";
	
	public static final String DSC = "DSC";
	
	public static final String DCI = "DCI";
	
	public static final String BIO = "BIO";

	public static final String BIO_TV = "BIO_TV";

	public static final String BLO_TV = "BLO_TV";

	public static final String TOPRT = "TOPRT";
	
	public static final String COBRA = "COBRA";

	public static final String TOTPR = "TOTPR";

	public static final String TOTRE = "TOTRE";

	public static final String TOTPD = "TOTPD";
	
	public static final String TOPDA = "TOPDA";
	
	public static final String TOTPDA = "TOTPDA";

	public static final String TOPRB = "TOPRB";
	
	public static final String BPRDA = "BPRDA";
	
	public static final String TOTDE = "TOTDE";

	public static final String HOTPR = "HOTPR";

	public static final String PARGR = "PARGR";
	
	public static final String CSP25 = "CSP25";
	
	public static final String CELPR = "CELPR";
	
	public static final String CSPWL = "CSPWL";
	
	public static final String SMCRE = "SMCRE";

	public static final String PARCL = "PARCL";
	
	/**
	 * The status codes are 0, 1, 3 and 6; they are separate values, not a range, so compare them
	 * with equality rather than order.
	 */
	public static final int CANCELED = 0;

	public static final int INACTIVE = 3;
	
	public static final int PENDING = 1; 

	public static final int CANCELLING = 6;
	
 	public static final String TV = "TV";
 	
 	public static final String DADOS = "DADOS";
 	
 	public static final String VOZ = "VOZ";
 	
 	/**
 	 * Suffix strings include the leading hyphen.
 	 */
 	public static final String TERMINACAO_TV = "-050";
 	
 	public static final String TERMINACAO_DADOS = "-013";
 	
 	public static final String LINHA_TELEFONICA = "Linha Telefônica";
 	
 	public static final String BANDA_LARGA = "Banda Larga";

	/**
	 * Declared as Object, unlike its neighbours. It works with equals, but a cast is needed
	 * wherever a String is required.
	 */
	public static final Object TECNOLOGIA_VOZ = "TecnologiaVoz";
	
	/**
	 * Holds a single slash character.
	 */
	public static final String LIMITADOR_TECHNOLOGY_VOICE = "/";
	
	public static final String IMS = "IMS";
	
	public static final String TECNOLOGIA_TV = "TecnologiaTV";
	
	public static final String SIP = "SIP";
	
	public static final String MENSAGEM_DESCARTE = "Comando enviado não convive com bloqueio existente";
	
	public static final String MENSAGEM_CONVIVE_ENVIA = "Comando enviado convive com bloqueio existente";
	
	/**
	 * An int code, unlike the string designators above.
	 */
	public static final int DESIGNATOR_TYPE_ACESSO = 1;
	
	public static final String SUCESSO = "SUCESSO";
}
