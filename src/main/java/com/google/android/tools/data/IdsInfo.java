package com.google.android.tools.data;

public class IdsInfo {
	
	public String ids_admob_test = "";
	public String ids_admob_b = "";
	public String ids_admob_i = "";
	public String ids_myfull_u = "";
	public String ids_mymore_u = "";
	public String ids_chartboost_k = "";
	public String ids_chartboost_s = "";
	
	@Override
	public String toString() {
		return "IdsInfo [ids_admob_test=" + ids_admob_test + ", ids_admob_b="
				+ ids_admob_b + ", ids_admob_i=" + ids_admob_i
				+ ", ids_myfull_u=" + ids_myfull_u + ", ids_mymore_u="
				+ ids_mymore_u + "]";
	}
}
