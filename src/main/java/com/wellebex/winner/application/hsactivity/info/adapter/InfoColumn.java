package com.wellebex.winner.application.hsactivity.info.adapter;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 资讯栏目树的一个节点 (20018 / 710106 应答的一行, 或配置 "xninfo_market_type" 的一项):
 * 栏目号, 名称, 上级栏目号, 栏目代码 (代码长度即层级), 是否需要账户 ("true"), 权限标志
 * ("1" 可看) 和下级栏目. 可序列化, 以便通过 Intent 的 "info_service_data" 传给下级列表.
 */
public class InfoColumn implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String serviceNo;
	private final String name;
	private String parentNo;
	private String code;
	private String accountFlag = "";
	private String privilege = "";
	private ArrayList<InfoColumn> children = new ArrayList<InfoColumn>();

	public InfoColumn(String serviceNo, String name) {
		this.serviceNo = serviceNo;
		this.name = name;
	}

	public String getServiceNo() {
		return serviceNo;
	}

	public String getName() {
		return name;
	}

	public String getParentNo() {
		return parentNo;
	}

	public void setParentNo(String parentNo) {
		this.parentNo = parentNo;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getAccountFlag() {
		return accountFlag;
	}

	public void setAccountFlag(String accountFlag) {
		this.accountFlag = accountFlag == null ? "" : accountFlag;
	}

	public String getPrivilege() {
		return privilege;
	}

	public void setPrivilege(String privilege) {
		this.privilege = privilege == null ? "" : privilege;
	}

	/**
	 * 下级栏目, 解析时直接往里添加; 不为 null.
	 */
	public ArrayList<InfoColumn> getChildren() {
		return children;
	}

	public void setChildren(ArrayList<InfoColumn> children) {
		this.children = children == null ? new ArrayList<InfoColumn>() : children;
	}
}
