/*
 * Declares an empty public class with no fields or methods.
 */
package br.com.selsafen.oss.scm.daoimpl;

public class Teste {
}
