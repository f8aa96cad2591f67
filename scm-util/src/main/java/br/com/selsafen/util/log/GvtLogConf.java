package br.com.selsafen.util.log;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Anotacao responsavel por facilitar configuracoes de log do metodo
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(value = { ElementType.METHOD })
public @interface GvtLogConf {

	/**
	 * Categoria para configuracao dos dados que serao logados
	 */
	String category();
	
}
