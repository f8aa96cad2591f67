/*
 * Interface holding three category name strings, implicitly public static final.
 */
package br.com.selsafen.oss.scm.rules.util;

public interface LoggerUtil {
    String SOP_CATEGORY = "SPM_SOP_CATEGORY";
	String SPM_SCM_CATEGORY = "SPM_SCM_CATEGORY";
	String SPM_CATEGORY = "SPM_CATEGORY";
}
