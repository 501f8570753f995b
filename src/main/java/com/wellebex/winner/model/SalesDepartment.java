package com.wellebex.winner.model;

/**
 * 营业部信息. Saved as the setting my_sale_department in the form
 * "name;telephone;address;coordinate;url"; coordinate is "lat|lon" for the map.
 */
public final class SalesDepartment {
	/** 营业部名称 */
	public String name;
	/** 联系电话 */
	public String telephone;
	/** 地址 */
	public String address;
	/** 地图坐标 "lat|lon" */
	public String coordinate;
	/** The place shown on the map: the coordinate of a saved department */
	public String location;
	/** 网址 */
	public String url;
}
