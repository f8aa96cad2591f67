/**
 * Gives this package's JAXB types a default namespace and qualifies their elements; types that
 * name their own namespace override it.
 */
@XmlSchema(namespace = "http://www.selsafen.com.br/ServiceManagement/ServiceOrderManagement/ServiceOrderPublicationAppEntities/", elementFormDefault = XmlNsForm.QUALIFIED)
package br.com.selsafen.oss.scm.blockService;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
