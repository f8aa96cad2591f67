package br.com.selsafen.oss.scm.rules.util;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Logger;

/**
 * Fábrica de loggers por classe; aplica a configuração básica do log4j.
 */

public class LogFactory {

    static {
        // Runs once when the class loads and attaches a console appender to the root logger.
        BasicConfigurator.configure();
    }

    public static Logger getLogger(Class clazz) {
        return Logger.getLogger(clazz);
    }
}
