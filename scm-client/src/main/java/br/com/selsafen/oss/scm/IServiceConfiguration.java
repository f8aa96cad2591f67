/*
 * Empty interface with no members, so implementing it adds no methods.
 */
package br.com.selsafen.oss.scm;

public interface IServiceConfiguration {

}
