/*
 * Exception for the update checker that carries a numeric error code and a description, with a
 * static lookup from each code to its fixed message.
 */
package com.wellebex.hybrid.update;

import java.util.Arrays;

public class HsCheckUpdateException extends Exception {

	private static final long serialVersionUID = 1L;
	// 错误码
	public static final int code_1001 = 0x1001;
	public static final int code_1002 = 0x1002;
	public static final int code_2001 = 0x2001;
	public static final int code_2002 = 0x2002;
	public static final int code_3001 = 0x3001;
	public static final int code_3002 = 0x3002;
	public static final int code_4001 = 0x4001;
	public static final int code_4002 = 0x4002;
	public static final int code_4003 = 0x4003;
	public static final int code_4004 = 0x4004;

	/**
	 * Kept in ascending order and in step with descs, index for index, because getExceptionInfo
	 * relies on both.
	 */
	private static int[] codes = new int[] { code_1001, code_1002, code_2001,
			code_2002, code_3001, code_3002, code_4001, code_4002  , code_4003,code_4004};

	// 错误描述
	public static final String des_1001 = "check参数检查出错!";
	public static final String des_1002 = "update参数检查出错!";
	public static final String des_2001 = "文件检查不通过，已终止!";
	public static final String des_2002 = "检查全部文件，有文件不通过!";
	public static final String des_3001 = "检查阶段发生网络错误!";
	public static final String des_3002 = "更新阶段发生网络错误!";
	public static final String des_4001 = "Manifest文件大小不匹配!";
	public static final String des_4002 = "更新包文件大小不匹配!";
	public static final String des_4003 = "解压文件错误!";
	public static final String des_4004 = "拷贝Assets文件失败!";
	

	private static String[] descs = new String[] { des_1001, des_1002, des_2001,
			des_2002, des_3001, des_3002, des_4001, des_4002  , des_4003 , des_4004  };

	/**
	 * No constructor sets code or des, so they stay 0 and null until the setters run.
	 */
	public int code;
	public String des;

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getDes() {
		return des;
	}

	public void setDes(String des) {
		this.des = des;
	}

	public static String getExceptionInfo(int code) {
		// Sorting leaves the already ascending array unchanged, so positions still match descs.
		// binarySearch needs sorted input and returns a negative value for an unknown code.
		Arrays.sort(codes);
		int index = Arrays.binarySearch(codes, code);
		// For example, 0x2002 is found at index 3 and maps to des_2002, while a code such as
		// 0x5001 gives a negative index and an empty string.
		if (index >= 0 && index < descs.length) {
			return descs[index];
		} else {
			return "";
		}
	}

}
