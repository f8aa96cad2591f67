/*
 * Holds the fixed string values shared by the work force management rules: numeric product codes,
 * label texts, the texts for order type and product, action names, coverage and release states,
 * and short work order type acronyms. Every member is a public static final field, so the class
 * keeps no state and needs no order of calls; callers read the fields directly.
 */
package br.com.selsafen.oss.scm.rules.util;

public class WorkForceManagementRulesConstants {

	/**
	 * Product codes are kept as strings of digits, not as numbers, so their exact text is
	 * preserved.
	 */
	public static final String COD_BANDA = "21000";
	public static final String COD_EXTENSAO = "52";
	public static final String COD_GRAVADOR_DIGITAL = "16165";
	public static final String COD_LINHA = "7398";
	public static final String COD_TV = "16115";
	/**
	 * The additional point holds two codes in an array, unlike the single-code fields above it, so
	 * a match has to be checked against each element.
	 */
	public static final String[] COD_PONTO_ADICIONAL = new String[] {"16158", "16535"};

	/**
	 * Two label texts in capitals, matching the PRODUTO and TIPO words used in the VALUE_PRODUTO_
	 * and VALUE_TIPO_ field names below.
	 */
	public static final String LABEL_PRODUTO = "PRODUTO";
	public static final String LABEL_TIPO = "TIPO";

	/**
	 * The type values write their accented letters as unicode escapes, so the source text itself
	 * stays plain ASCII.
	 */
	public static final String VALUE_TIPO_ALTERACAO = "Altera\u00c3\u00a7\u00c3\u00a3o";
	public static final String VALUE_TIPO_DESCONEXAO = "Desconex\u00c3\u00a3o";
	public static final String VALUE_TIPO_DOWNGRADE = "Downgrade";
	public static final String VALUE_TIPO_INSTALACAO = "Instala\u00c3\u00a7\u00c3\u00a3o";
	public static final String VALUE_TIPO_UPGRADE = "Upgrade";

	/**
	 * Product texts mix case and separators, such as "Triple-Play" and "DownLoad", and are kept
	 * exactly as written.
	 */
	public static final String VALUE_PRODUTO_BANDA_LARGA = "Banda";
	public static final String VALUE_PRODUTO_DUAL_BANDA_LINHA = "Dual Banda Larga / Linha";
	public static final String VALUE_PRODUTO_DUAL_BANDA_TV = "Dual Banda Larga / TV";
	public static final String VALUE_PRODUTO_EXTENSAO = "Extens\u00c3\u00a3o de Linha";
	public static final String VALUE_PRODUTO_LINHA = "Linha";
	public static final String VALUE_PRODUTO_ME_LINHA = "Mudan\u00c3\u00a7a de Endere\u00c3\u00a7o Linha";
	public static final String VALUE_PRODUTO_ME_LINHA_BANDA = "Mudan\u00c3\u00a7a de Endere\u00c3\u00a7o Linha + Banda";
	public static final String VALUE_PRODUTO_ME_TRIPLE_PLAY = "Mudan\u00c3\u00a7a de Endere\u00c3\u00a7o Triple Play";
	public static final String VALUE_PRODUTO_NOVO_EQUIPAMENTO_TV = "Novo Equipamento TV";
	public static final String VALUE_PRODUTO_NOVO_PONTO_TV = "Novo Ponto TV";
	public static final String VALUE_PRODUTO_RETIRAR_EQUIPAMENTO_TV = "Retirar Equipamento TV";
	public static final String VALUE_PRODUTO_RETIRAR_PONTO_TV = "Retirar Ponto TV";
	public static final String VALUE_PRODUTO_TRIPLE_PLAY = "Triple-Play";
	public static final String VALUE_PRODUTO_TV = "TV";
	public static final String VALUE_PRODUTO_TV_SOLTEIRA = "TV Solteira";
	public static final String VALUE_PRODUTO_DOWNLOAD = "DownLoad";
	public static final String VALUE_PRODUTO_UPLOAD = "UpLoad";

	public static final String ACAO_ADICIONAR = "Adicionar";
	public static final String ACAO_DESCONECTAR = "Desconectar";
	public static final String ACAO_MODIFICAR = "Modificar";
	/**
	 * The null action is a single dash, not an empty string or null.
	 */
	public static final String ACAO_NULA = "-";

	public static final String COBERTURA_CIDADE_ETA = "ETA";
	public static final String COBERTURA_CIDADE_ACTIVIA = "ACTIVIA";

	/**
	 * The two release texts form a pair, "Liberado" or "Bloqueado".
	 */
	public static final String RELEASE_WORK_ODER_ITEM_LIBERADO = "Liberado";
	public static final String RELEASE_WORK_ODER_ITEM_BLOQUEADO = "Bloqueado";

	// Work Order Type - Instalação
	public static final String ACRO_INSTALACAO_LINHA = "IN_L";
	/**
	 * Each acronym joins a group prefix to a product suffix with an underscore: the install prefix
	 * IN with the suffix TV gives "IN_TV", and "LB" combines the L and B suffixes.
	 */
	public static final String ACRO_INSTALACAO_BANDA = "IN_B";
	public static final String ACRO_INSTALACAO_TV = "IN_TV";
	public static final String ACRO_INSTALACAO_TRIPLE_PLAY = "IN_3P";
	public static final String ACRO_INSTALACAO_BANDA_LINHA = "IN_LB";
	public static final String ACRO_INSTALACAO_TV_LINHA = "IN_LTV";
	public static final String ACRO_INSTALACAO_TV_BANDA = "IN_BTV";

	// Work Order Type - Upgrade
	public static final String ACRO_UPGRADE_BANDA_LARGA = "UP_B";

	// Work Order Type - Down grade
	public static final String ACRO_DOWNGRADE_BANDA_LARGA = "DO_B";

	// Work Order Type - Alteração
	public static final String ACRO_ALTERACAO_MUDANCA_DE_ENDERECO_LINHA = "AL_MEL";
	public static final String ACRO_ALTERACAO_MUDANCA_DE_ENDERECO_BANDA_LINHA = "AL_MELB";
	public static final String ACRO_ALTERACAO_MUDANCA_DE_ENDERECO_TRIPLE_PLAY = "AL_ME3P";
	public static final String ACRO_ALTERACAO_NOVO_PONTO_TV = "AL_NPTV";
	public static final String ACRO_ALTERACAO_RETIRAR_PONTO_TV = "AL_RPTV";
	public static final String ACRO_ALTERACAO_NOVO_EQUIPAMENTO_TV = "AL_NETV";
	public static final String ACRO_ALTERACAO_RETIRAR_EQUIPAMENTO_TV = "AL_RETV";
	public static final String ACRO_ALTERACAO_EXTENCAO_DE_LINHA = "AL_EL";
	public static final String ACRO_ALTERACAO_REINSTALACAO_DE_LINHA = "AL_RL";
	public static final String ACRO_ALTERACAO_REDE_INTERNA_TV = "AL_RITV";

	// Work Order Type - Desconexão
	public static final String ACRO_DESCONEXAO_LINHA = "DE_L";
	/**
	 * Disconnection reuses the install suffixes and adds the ME forms, so "DE_MELB" mirrors
	 * "AL_MELB" under a different prefix.
	 */
	public static final String ACRO_DESCONEXAO_BANDA_LARGA = "DE_B";
	public static final String ACRO_DESCONEXAO_TV = "DE_TV";
	public static final String ACRO_DESCONEXAO_BANDA_LINHA = "DE_LB";
	public static final String ACRO_DESCONEXAO_TV_BANDA = "DE_BTV";
	public static final String ACRO_DESCONEXAO_TRIPLE_PLAY = "DE_3P";
	public static final String ACRO_DESCONEXAO_MUDANCA_DE_ENDERECO_LINHA = "DE_MEL";
	public static final String ACRO_DESCONEXAO_MUDANCA_DE_ENDERECO_BANDA_LINHA = "DE_MELB";
	public static final String ACRO_DESCONEXAO_MUDANCA_DE_ENDERECO_TRIPLE_PLAY = "DE_ME3P";

	// Work Order Type - Defeito
	public static final String ACRO_DEFEITO_LINHA = "TT_L";
	/**
	 * Defect acronyms use the prefix TT and cover only the three single products L, B and TV.
	 */
	public static final String ACRO_DEFEITO_BANDA_LARGA = "TT_B";
	public static final String ACRO_DEFEITO_TV = "TT_TV";
}
