package br.com.selsafen.util;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

/**
 * Formata um XML com indentacao, para leitura em log.
 */
public class XmlFormatter {

	private XmlFormatter() {
	}

	/**
	 * @param xml documento XML
	 * @return o mesmo documento, indentado; um XML invalido gera IllegalArgumentException
	 */
	public static String format(String xml) {
		try {
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
			StringWriter writer = new StringWriter();
			transformer.transform(new StreamSource(new StringReader(xml)), new StreamResult(writer));
			return writer.toString();
		} catch (Exception e) {
			throw new IllegalArgumentException("XML invalido: " + e.getMessage(), e);
		}
	}
}
