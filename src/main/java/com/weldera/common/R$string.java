/*
 * Holds one public static int ID per named string, read by field name at run time because the
 * fields are not final.
 */
package com.weldera.common;

/**
 * 此文件为自动生成文件，请勿修改内容
 */
public final class R$string {

	private R$string() {
	}

	public static int cancel = 2131820743;
	public static int no = 2131821481;
	public static int ok = 2131821523;
	public static int sure = 2131821922;
	public static int yes = 2131822201;

}
