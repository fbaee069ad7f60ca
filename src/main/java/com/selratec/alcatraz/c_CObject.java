/*
 * Represents a game item or character holding description and icon indices, size, weight, status
 * and a map position. When m_inside is above zero it also holds a list of contained objects.
 * p_toString writes a twelve-field comma string that m_fromString reads back, and m_fromString
 * resolves the contents by name through c_Objects. p_copy duplicates one object, and p_isCharacter
 * picks out characters by fixed names.
 */
package com.selratec.alcatraz;

import com.monkey.LangUtil;

class c_CObject {
	String m_name;
	int m_icon;
	int m_description;
	int m_shortDesc;
	int m_size;
	int m_weight;
	/**
	 * A value above zero marks a container, and only then does m_fromString create m_objetos.
	 */
	int m_inside;
	c_List m_objetos;
	int m_maxSize;
	int m_status;
	int m_x;
	int m_y;
	int m_usedOn;
	int m_mapIcon;

	public c_CObject() {
		super();
		m_name = "";
		m_icon = 0;
		m_description = 0;
		m_shortDesc = 0;
		m_size = 0;
		m_weight = 0;
		m_inside = 0;
		m_objetos = null;
		m_maxSize = 0;
		m_status = 0;
		m_x = 0;
		m_y = 0;
		m_usedOn = 0;
		m_mapIcon = 0;
	}

	public final c_CObject m_CObject_new() {
		return this;
	}

	/**
	 * Writes twelve fields in the order m_fromString reads them: name, icon, description, size,
	 * weight, inside, contents, maxSize, status, x, y, usedOn. m_shortDesc and m_mapIcon are not
	 * written. Contents are names, each followed by ';', so a container holding "osso" writes
	 * "osso;". A non-container, or a missing or empty list, writes "null".
	 */
	public final String p_toString() {
		String t_str = "" + this.m_name + ",";
		t_str = t_str + (String.valueOf(this.m_icon) + ",");
		t_str = t_str + (String.valueOf(this.m_description) + ",");
		t_str = t_str + (String.valueOf(this.m_size) + ",");
		t_str = t_str + (String.valueOf(this.m_weight) + ",");
		t_str = t_str + (String.valueOf(this.m_inside) + ",");
		if (this.m_inside == 0) {
			t_str = t_str + "null,";
		} else if (this.m_objetos != null) {
			if (this.m_objetos.p_Count() > 0) {
				c_Enumerator t_iter = this.m_objetos
						.p_ObjectEnumerator();
				while (t_iter.p_HasNext()) {
					c_CObject t_obj = t_iter.p_NextObject();
					t_str = t_str + (t_obj.m_name + ";");
				}
				t_str = t_str + ",";
			} else {
				t_str = t_str + "null,";
			}
		} else {
			t_str = t_str + "null,";
		}
		t_str = t_str + (String.valueOf(this.m_maxSize) + ",");
		t_str = t_str + (String.valueOf(this.m_status) + ",");
		t_str = t_str + (String.valueOf(this.m_x) + ",");
		t_str = t_str + (String.valueOf(this.m_y) + ",");
		t_str = t_str + String.valueOf(this.m_usedOn);
		return t_str;
	}

	/**
	 * Contained objects are looked up by name in c_Objects, so they must already be loaded; names
	 * not found are skipped with a log line. m_shortDesc reads the same field as m_description.
	 * Returns null for empty input or fewer than 12 fields.
	 */
	public static c_CObject m_fromString(String t_str) {
		c_CObject t_obj = null;
		if (t_str.length() >= 1) {
			String[] t_params = bb_std_lang.split(t_str, ",");
			if (bb_std_lang.length(t_params) >= 12) {
				t_obj = (new c_CObject().m_CObject_new());
				t_obj.m_name = t_params[0];
				t_obj.m_icon = LangUtil.parseInt(t_params[1].trim());
				t_obj.m_description = LangUtil.parseInt(t_params[2].trim());
				t_obj.m_shortDesc = LangUtil.parseInt(t_params[2].trim());
				t_obj.m_size = LangUtil.parseInt(t_params[3].trim());
				t_obj.m_weight = LangUtil.parseInt(t_params[4].trim());
				t_obj.m_inside = LangUtil.parseInt(t_params[5].trim());
				// A container always gets a list, even when the contents field is "null", so later
				// enumeration finds a list.
				if (t_obj.m_inside > 0) {
					t_obj.m_objetos = (new c_List().m_List_new());
					if (t_params[6].compareTo("null") != 0) {
						String[] t_objetos = bb_std_lang.split(t_params[6], ";");
						for (int t_fr = 0; t_fr < bb_std_lang
								.length(t_objetos); t_fr = t_fr + 1) {
							if (t_objetos[t_fr].length() > 0) {
								bb_std_lang
										.print("tentando criar objeto:"
												+ (t_objetos[t_fr]
												+ " dentro de "
												+ t_obj.m_name));
								c_CObject t_objIn = c_Objects
										.m_getObject(t_objetos[t_fr]);
								if (t_objIn != null) {
									t_obj.m_objetos
											.p_AddLast(t_objIn);
									bb_std_lang.print("obj adicionado:"
											+ t_objIn.p_toString());
								} else {
									bb_std_lang
											.print("nao conseguiu encontrar o objeto na lista.");
								}
							}
						}
					}
				}
				t_obj.m_maxSize = LangUtil.parseInt(t_params[7].trim());
				t_obj.m_status = LangUtil.parseInt(t_params[8].trim());
				t_obj.m_x = LangUtil.parseInt(t_params[9].trim());
				t_obj.m_y = LangUtil.parseInt(t_params[10].trim());
				t_obj.m_usedOn = LangUtil.parseInt(t_params[11].trim());
			}
		}
		return t_obj;
	}

	/**
	 * Returns the first contained object with exactly this name, or null. Requires m_objetos to be
	 * set, which m_fromString does only for containers.
	 */
	public final c_CObject p_getObjectInside(String t_name) {
		c_Enumerator t_iter = this.m_objetos.p_ObjectEnumerator();
		while (t_iter.p_HasNext()) {
			c_CObject t_o = t_iter.p_NextObject();
			if (t_o.m_name.compareTo(t_name) == 0) {
				return t_o;
			}
		}
		return null;
	}

	/**
	 * Copies every field, including m_mapIcon. The new contents list is separate but holds the
	 * same contained objects, so changes to those objects show through both copies.
	 */
	public final c_CObject p_copy() {
		c_CObject t_o = (new c_CObject().m_CObject_new());
		t_o.m_name = this.m_name;
		t_o.m_icon = this.m_icon;
		t_o.m_mapIcon = this.m_mapIcon;
		t_o.m_description = this.m_description;
		t_o.m_shortDesc = this.m_shortDesc;
		t_o.m_size = this.m_size;
		t_o.m_weight = this.m_weight;
		t_o.m_inside = this.m_inside;
		if (this.m_objetos != null) {
			t_o.m_objetos = (new c_List().m_List_new());
			c_Enumerator t_iter = this.m_objetos.p_ObjectEnumerator();
			while (t_iter.p_HasNext()) {
				c_CObject t_o2 = t_iter.p_NextObject();
				t_o.m_objetos.p_AddLast(t_o2);
			}
		}
		t_o.m_maxSize = this.m_maxSize;
		t_o.m_status = this.m_status;
		t_o.m_usedOn = this.m_usedOn;
		t_o.m_x = this.m_x;
		t_o.m_y = this.m_y;
		return t_o;
	}

	/**
	 * Returns true only for the seven listed names, matched exactly and case-sensitively. A match
	 * breaks out of the do-while to return true, and any other name falls through to return false.
	 */
	public final boolean p_isCharacter() {
		String t_objName = this.m_name;
		int t_branch = 0;
		do {
			if (t_branch == 0) {
				if ((t_objName.compareTo("capitao") == 0)) {
					break;
				}
				t_branch = 1;
			}
			if (t_branch == 1) {
				if ((t_objName.compareTo("carcereiro") == 0)) {
					break;
				}
				t_branch = 2;
			}
			if (t_branch == 2) {
				if ((t_objName.compareTo("prisioneiro2") == 0)) {
					break;
				}
				t_branch = 3;
			}
			if (t_branch == 3) {
				if ((t_objName.compareTo("prisioneiro1") == 0)) {
					break;
				}
				t_branch = 4;
			}
			if (t_branch == 4) {
				if ((t_objName.compareTo("guarda1") == 0)) {
					break;
				}
				t_branch = 5;
			}
			if (t_branch == 5) {
				if ((t_objName.compareTo("guarda2") == 0)) {
					break;
				}
				t_branch = 6;
			}
			if (t_branch == 6) {
				if ((t_objName.compareTo("guarda3") == 0)) {
					break;
				}
				t_branch = 7;
			}
			return false;
		} while (false);
		return true;
	}
}
