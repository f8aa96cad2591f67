/*
 * Empty class with no fields, methods or constructors.
 */
package br.com.selsafen.oss.scm.rules.util;

public class EntityManagerFactory {
}
