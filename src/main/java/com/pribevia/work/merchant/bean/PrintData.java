/*
 * Holds a print configuration payload: a list of SetInfo settings, a list of PrintInfo printer
 * entries and an int read from the unit_total key. Gson takes the JSON keys for set_info and
 * list_info from the field names, so renaming either field breaks parsing unless a @SerializedName
 * is added.
 */
package com.pribevia.work.merchant.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PrintData {

	List<SetInfo> set_info;

	List<PrintInfo> list_info;

	/**
	 * Gson reads and writes this field under the key unit_total, not total; an absent key leaves
	 * it at 0.
	 */
	@SerializedName("unit_total")
	public int total;

	public List<SetInfo> getSet_info() {
		return set_info;
	}

	public void setSet_info(List<SetInfo> set_info) {
		this.set_info = set_info;
	}

	public List<PrintInfo> getList_info() {
		return list_info;
	}

	public void setList_info(List<PrintInfo> list_info) {
		this.list_info = list_info;
	}

	/**
	 * Prints only the two lists, so total does not appear in logged output.
	 */
	@Override
	public String toString() {
		return "PrintData{set_info=" + set_info + ", list_info=" + list_info
				+ "}";
	}

	/**
	 * Declared without static, so code outside PrintData can only construct one through an
	 * enclosing instance, as in printData.new SetInfo().
	 */
	public class SetInfo {
		String print_mode;

		String order_mode;

		String print_count;

		public String getPrint_mode() {
			return print_mode;
		}

		public void setPrint_mode(String print_mode) {
			this.print_mode = print_mode;
		}

		public String getOrder_mode() {
			return order_mode;
		}

		public void setOrder_mode(String order_mode) {
			this.order_mode = order_mode;
		}

		public String getPrint_count() {
			return print_count;
		}

		public void setPrint_count(String print_count) {
			this.print_count = print_count;
		}

		@Override
		public String toString() {
			return "SetInfo{print_mode='" + print_mode + "', order_mode='"
					+ order_mode + "', print_count='" + print_count + "'}";
		}

	}

	/**
	 * Static, so it can be created and parsed without a PrintData instance; is_print is text, not
	 * a boolean, so callers compare its string value.
	 */
	public static class PrintInfo {
		public String id;

		public String printer_name;

		public String type;

		public String is_print;

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getType() {
			return type;
		}

		public void setType(String type) {
			this.type = type;
		}

		public String getPrinter_name() {
			return printer_name;
		}

		public void setPrinter_name(String printer_name) {
			this.printer_name = printer_name;
		}

		public String getIs_print() {
			return is_print;
		}

		public void setIs_print(String is_print) {
			this.is_print = is_print;
		}

		@Override
		public String toString() {
			return "PrintInfo{id='" + id + "', printer_name='" + printer_name
					+ "', type='" + type + "', is_print='" + is_print + "'}";
		}

	}

}
