/*
 * Holds the game's world objects in shared static lists and carries out the player's verbs on
 * them: look, get, drop, talk, use and give. m_fromString and m_toString turn the world list into
 * a colon-separated string and back. m_draw rebuilds m_roomList with the objects on the player's
 * tile, and m_click and m_drop then work from that list. Each verb branches on m_name and moves
 * objects between m_list, a container's m_objetos and the player's inventory, rewrites c_Map2
 * tiles and changes c_Game fields, reporting through c_CDialog, c_CTalk and c_CSound. Tile
 * coordinates always come from the player's pixel position divided by 64.
 */
package com.selratec.alcatraz;

/**
 * Every member is static, so the whole program shares a single set of object lists and a single
 * sprite sheet.
 */
class c_Objects {
	/**
	 * Filled by m_load, one array entry per line of the matching objetos text file.
	 */
	static String[] m_lv1Objects;
	static String[] m_lv2Objects;
	static String[] m_lv3Objects;
	/**
	 * World list of objects placed by tile coordinates m_x and m_y; the player's inventory is the
	 * separate c_CPlayer.m_list.
	 */
	static c_List m_list;
	/**
	 * Objects on the player's current tile, in the left-to-right order m_draw painted them;
	 * m_click maps screen slots to it and m_drop caps its size at four.
	 */
	static c_List m_roomList;
	/**
	 * Sheet of 64x64 frames; the frame index drawn for an object is its m_icon, with one exception
	 * in m_draw.
	 */
	static c_IGImage m_image;

	/**
	 * Linear search by exact name that returns the first match in list order, or null. With
	 * duplicate names, such as the two plank copies m_use places, only one is returned per call.
	 */
	public static c_CObject m_getObject(String str) {
		c_Enumerator obj_enumerator = m_list.p_ObjectEnumerator();
		while (obj_enumerator.p_HasNext()) {
			c_CObject obj = obj_enumerator.p_NextObject();
			if (obj.m_name.compareTo(str) == 0) {
				return obj;
			}
		}
		return null;
	}

	/**
	 * Removes every object in m_list whose name matches, not just one, and always returns 0.
	 */
	public static int m_removeByName(String str) {
		c_Enumerator obj_enumerator = m_list.p_ObjectEnumerator();
		while (obj_enumerator.p_HasNext()) {
			c_CObject obj = obj_enumerator.p_NextObject();
			if (obj.m_name.compareTo(str) == 0) {
				m_list.p_Remove(obj);
			}
		}
		return 0;
	}

	/**
	 * An empty string leaves the current list as it is; any other input clears the list and
	 * rebuilds it.
	 */
	public static int m_fromString(String str) {
		if (str.length() >= 1) {
			m_list.p_Clear();
			// Each ':'-separated piece holds one object, in the form written by m_toString.
			String[] aObjetos = bb_std_lang.split(str, ":");
			for (int i = 0; i < bb_std_lang.length(aObjetos); i = i + 1) {
				c_CObject oObjeto = c_CObject.m_fromString(aObjetos[i]);
				// Pieces that c_CObject.m_fromString cannot turn into an object come back null and
				// are skipped; AddFirst leaves the list in the reverse of the string's order.
				if (oObjeto != null)
					m_list.p_AddFirst(oObjeto);
			}
			// objects held inside containers must not also lie loose on the map
			c_Enumerator obj_enumerator = m_list.p_ObjectEnumerator();
			while (obj_enumerator.p_HasNext()) {
				c_CObject obj = obj_enumerator.p_NextObject();
				// The removal goes by name, so every loose object sharing a name with a contained
				// one is dropped, not only a duplicate instance.
				if (obj.m_objetos != null) {
					c_Enumerator obj_enumerator2 = obj.m_objetos.p_ObjectEnumerator();
					while (obj_enumerator2.p_HasNext()) {
						c_CObject obj2 = obj_enumerator2.p_NextObject();
						m_removeByName(obj2.m_name);
					}
				}
			}
		}
		return 0;
	}

	/**
	 * The tile is the player's pixel position divided by 64, so m_x 130 gives 130 / 64 = 2.03,
	 * cast to tile 2. Objects on that tile are drawn in a row starting at (x, y) and recorded in
	 * m_roomList in the same order.
	 */
	public static int m_draw(c_CPlayer player, int x, int y) {
		int x2 = (int) (player.m_x / 64.0f);
		int y2 = (int) (player.m_y / 64.0f);
		// Cleared on every call, so m_roomList always reflects the most recent draw and the
		// player's tile at that moment.
		m_roomList.p_Clear();
		c_Enumerator obj_enumerator = m_list.p_ObjectEnumerator();
		while (obj_enumerator.p_HasNext()) {
			c_CObject ob = obj_enumerator.p_NextObject();
			if (ob.m_x == x2 && ob.m_y == y2) {
				// Objects with icon 65 show frame 65 plus m_status, so their status picks the
				// frame; every other object shows its m_icon frame unchanged.
				if (ob.m_icon == 65) {
					c_IGGraph.m_drawImage(m_image, x, y, ob.m_icon + ob.m_status);
				} else {
					c_IGGraph.m_drawImage(m_image, x, y, ob.m_icon);
				}
				m_roomList.p_AddLast(ob);
				// Each slot is 70 px wide, 64 px of frame plus a 6 px gap; m_click steps through
				// its slots with the same width.
				x += 70;
			}
		}
		return 0;
	}

	public static int m_load() {
		// Discarding the previous sheet before loading lets m_load run more than once without
		// holding two images.
		if (m_image != null)
			m_image.p_Discard();
		m_image = c_IGGraph.m_loadAnimImage("objetos.png", 64, 64, 96, 0);
		m_lv1Objects = bb_std_lang.split(bb_app.g_LoadString("objetos1.txt"), "\n");
		m_lv2Objects = bb_std_lang.split(bb_app.g_LoadString("objetos2.txt"), "\n");
		m_lv3Objects = bb_std_lang.split(bb_app.g_LoadString("objetos3.txt"), "\n");
		return 0;
	}

	/**
	 * Every written object is followed by ':', so a non-empty result ends with ':' and an empty
	 * list gives "". The result is the input m_fromString expects.
	 */
	public static String m_toString() {
		String str = "";
		int count = m_list.p_Count();
		// Collects the contained objects already written, so the second pass can skip loose
		// objects with the same names.
		c_List removedObjects = new c_List().m_List_new();
		if (count > 0) {
			// contained objects are written first, then every object not already written
			c_Enumerator obj_enumerator = m_list.p_ObjectEnumerator();
			while (obj_enumerator.p_HasNext()) {
				c_CObject ob = obj_enumerator.p_NextObject();
				if (ob.m_objetos != null) {
					c_Enumerator obj_enumerator2 = ob.m_objetos.p_ObjectEnumerator();
					while (obj_enumerator2.p_HasNext()) {
						c_CObject ob2 = obj_enumerator2.p_NextObject();
						str = str + ob2.p_toString() + ":";
						removedObjects.p_AddLast(ob2);
					}
				}
			}

			// A loose object is skipped when any written contained object shares its name.
			// m_fromString removes loose objects by name as well, so a save and reload gives the
			// same world.
			c_Enumerator obj_enumerator3 = m_list.p_ObjectEnumerator();
			while (obj_enumerator3.p_HasNext()) {
				c_CObject ob3 = obj_enumerator3.p_NextObject();
				boolean bFound = false;
				c_Enumerator obj_enumerator4 = removedObjects.p_ObjectEnumerator();
				while (obj_enumerator4.p_HasNext()) {
					c_CObject ob4 = obj_enumerator4.p_NextObject();
					if (ob4.m_name.compareTo(ob3.m_name) == 0) {
						bFound = true;
					}
				}
				if (bFound == false) {
					str = str + ob3.p_toString() + ":";
				}
			}

		}
		return str;
	}

	/**
	 * Adds the object's description or a special message to the dialog. Some objects also give up
	 * an item held inside, which is placed on a fixed tile and added to m_list so it shows up in
	 * that room.
	 */
	public static int m_look(c_CObject obj) {
		String msg = "";
		// Once mesa1 is empty, this branch falls back to the plain description.
		if (obj.m_name.compareTo("mesa1") == 0) {
			if (obj.m_objetos.p_Count() > 0) {
				c_CDialog.m_add(c_Texts.m_messages[208], 1);
				c_CObject outroObj = obj.p_getObjectInside("pizza");
				if (outroObj != null) {
					obj.m_objetos.p_Remove(outroObj);
					// The pizza is placed on tile (7, 1), so it becomes a loose object there.
					outroObj.m_x = 7;
					outroObj.m_y = 1;
					m_list.p_AddLast(outroObj);
					c_CSound.m_play("reward", -1, 0);
				} else
					bb_std_lang.print("Error!! pizza not found!");
			} else
				c_CDialog.m_add(c_Texts.m_desc[obj.m_description], 1);
		} else if (obj.m_name.compareTo("fichas") == 0) {
			c_CDialog.m_add(c_Texts.m_messages[145], 1);
			// Looking at fichas sets the player's m_roupa to 2; using roupa in m_use sets it to 1.
			c_Game.m_player.m_roupa = 2;
		} else if (obj.m_name.compareTo("arquivo") == 0) {
			c_CDialog.m_add(c_Texts.m_desc[obj.m_description], 1);
		} else if (obj.m_name.compareTo("portao1") == 0 || obj.m_name.compareTo("portao2") == 0) {
			// A nonzero status picks message 112 in place of the description.
			if (obj.m_status != 0) {
				c_CDialog.m_add(c_Texts.m_messages[112], 1);
			} else {
				c_CDialog.m_add(c_Texts.m_desc[obj.m_description], 1);
			}
		} else if (obj.m_name.compareTo("bau") == 0) {
			msg = c_Texts.m_desc[obj.m_description];
			c_CDialog.m_add(msg, 1);
		} else if (obj.m_name.compareTo("esqueleto") == 0) {
			if (obj.m_objetos.p_Count() > 0) {
				msg = c_Texts.m_messages[107];
				c_CDialog.m_add(msg, 1);
				// Released dynamite goes to tile (6, 17), and that tile is set to match its
				// status, 7 when status is 1 and 23 otherwise, the same rule m_drop follows.
				c_CObject outroObj = obj.p_getObjectInside("dinamite");
				if (outroObj != null) {
					obj.m_objetos.p_Remove(outroObj);
					outroObj.m_x = 6;
					outroObj.m_y = 17;
					if (outroObj.m_status == 1)
						c_Map2.m_setTile(6, 17, 7);
					else
						c_Map2.m_setTile(6, 17, 23);
					m_list.p_AddLast(outroObj);
					c_CSound.m_play("reward", -1, 0);
				} else
					bb_std_lang.print("Error!! Dynamite not found!");
			} else {
				msg = c_Texts.m_desc[obj.m_description];
				c_CDialog.m_add(msg, 1);
			}
		} else if (obj.m_name.compareTo("pizza") == 0) {
			msg = c_Texts.m_desc[obj.m_description];
			// Status 1 is set by using laxante on the pizza in m_use; it appends message 96 to the
			// description.
			if (obj.m_status == 0)
				c_CDialog.m_add(msg, 1);
			else {
				msg += " " + c_Texts.m_messages[96];
				c_CDialog.m_add(msg, 1);
			}
		} else if (obj.m_name.compareTo("monitor") == 0) {
			msg = c_Texts.m_messages[80];
			// Status 0 gives message 80 and any other status the description; using teclado in
			// m_use sets status from 1 to 0.
			if (obj.m_status == 0)
				c_CDialog.m_add(msg, 1);
			else
				c_CDialog.m_add(c_Texts.m_desc[obj.m_description], 1);
		} else if (obj.m_name.compareTo("porta") == 0) {
			msg = c_Texts.m_desc[obj.m_description];
			// A nonzero status appends message 38 to the description.
			if (obj.m_status != 0)
				msg = msg + c_Texts.m_messages[38];
			c_CDialog.m_add(msg, 1);
		} else if (obj.m_name.compareTo("cama") == 0) {
			msg = c_Texts.m_desc[obj.m_description];
			// m_inside 1 marks that the sheet is still in the bed; it is reset to 0 after the
			// release, so a second look gives only the description.
			if (obj.m_inside == 1) {
				msg = msg + " " + c_Texts.m_messages[13];
				c_CDialog.m_add(msg, 1);
				c_CSound.m_play("reward", -1, 0);
				// The sheet is placed on tile (16, 13) and added to m_list.
				c_CObject outroObj = obj.p_getObjectInside("lencol");
				obj.m_objetos.p_Remove(outroObj);
				outroObj.m_x = 16;
				outroObj.m_y = 13;
				obj.m_inside = 0;
				m_list.p_AddLast(outroObj);
			} else
				c_CDialog.m_add(msg, 1);
		} else if (obj.m_name.compareTo("lanterna") == 0) {
			msg = c_Texts.m_desc[obj.m_description];
			if (obj.m_inside == 1)
			{
				if (obj.m_objetos.p_Count() > 0) {
					c_CObject outroObj = obj.m_objetos.p_First();
					// The message index depends on status, so status 0 uses message 60 and status
					// 1 uses 61, followed by message 59 filled with the lantern and its first
					// contained object.
					msg = msg + " " + c_Texts.m_messages[obj.m_status + 60] + " "
							+ c_Texts.m_prepareText(c_Texts.m_messages[59], obj, outroObj);
					c_CDialog.m_add(msg, 1);
				} else
					c_CDialog.m_add(msg, 1);
			} else
				c_CDialog.m_add(msg, 1);
		} else {
			// For any other object marked m_inside 1, message 59 names the first contained object
			// after the description.
			if (obj.m_inside == 1) {
				if (obj.m_objetos.p_Count() > 0) {
					c_CObject outroObj = obj.m_objetos.p_First();
					msg = c_Texts.m_desc[obj.m_description] + " "
							+ c_Texts.m_prepareText(c_Texts.m_messages[59], obj, outroObj);
					c_CDialog.m_add(msg, 1);
				} else
					c_CDialog.m_add(c_Texts.m_desc[obj.m_description], 1);
			} else
				c_CDialog.m_add(c_Texts.m_desc[obj.m_description], 1);
		}
		return 0;
	}

	/**
	 * Handles named special cases first; most of them either return early or fall through to the
	 * general pickup at the end. Always returns 0.
	 */
	public static int m_get(c_CObject obj, c_CPlayer player) {
		if (obj.m_name.compareTo("rato") == 0) {
			// p_getObject returning more than 0 means the player took it. A refusal falls through
			// to the general pickup below, which asks p_getObject again.
			if (player.p_getObject(obj) > 0) {
				c_CDialog.m_add(c_Texts.m_messages[211], 1);
				m_roomList.p_Remove(obj);
				m_list.p_Remove(obj);
				return 0;
			}
		} else if (obj.m_name.compareTo("bau") == 0) {
			// The message is shown and then the general pickup below is still attempted.
			c_CDialog.m_add(c_Texts.m_messages[127], 1);
		} else if (obj.m_name.compareTo("fogo") == 0) {
			// Returning here means fogo and guarda1 can never be picked up.
			c_CDialog.m_add(c_Texts.m_messages[56], 1);
			return 0;
		} else if (obj.m_name.compareTo("guarda1") == 0) {
			c_CDialog.m_add(c_Texts.m_messages[19], 1);
			return 0;
		} else if (obj.m_name.compareTo("cobertor") == 0) {
			c_CObject obDrogado = m_getObject("prisioneiro1");
			if (obDrogado.m_status == 0) {
				c_CTalk.m_add(m_getObject("prisioneiro1"), 23, -1, -1, -1, -1, -1, -1, -1, -1);
				return 0;
			}
		} else if (obj.m_name.compareTo("chaves") == 0) {
			c_CSound.m_play("chaves", -1, 0);
		} else if (obj.m_name.compareTo("tabua") == 0) {
			// Plank placement in m_use leaves two copies in m_list. Picking up one removes every
			// copy and sets each map cell holding tile 21 or 22 to 32, which undoes the placement.
			c_CObject obDrogado = m_getObject("tabua");
			if (obDrogado != null) {
				bb_std_lang.print("pegando 1 objeto " + obDrogado.p_toString());
				if (player.p_getObject(obDrogado) > 0) {
					m_roomList.p_Remove(obDrogado);
					c_CDialog.m_add(c_Texts.m_messages[10] + " " + c_Texts.m_shortDesc[obj.m_shortDesc] + ".", 1);
					bb_std_lang.print("pegou! removendo os objetos do mapa...");
					// Loops until m_getObject finds no copy left, so any number of duplicates is
					// removed.
					while (obDrogado != null) {
						m_list.p_Remove(obDrogado);
						obDrogado = m_getObject("tabua");
					}
					bb_std_lang.print("terminou, limpando tileset do mapa...");
					// 1024 cells is the 32x32 map, indexed as x + y * 32, as in m_getObjectNear.
					for (int t = 0; t < 1024; t = t + 1) {
						if (c_Map2.m_data[t] != null) {
							if (c_Map2.m_data[t].m_tile == 21 || c_Map2.m_data[t].m_tile == 22) {
								c_Map2.m_data[t].m_tile = 32;
							}
						}
					}
					return 0;
				}
			}
		}
		else if (obj.m_name.compareTo("tabua2") == 0) {
			// Same undo as for tabua, but for the tiles 81 and 82 that tabua2 placement writes.
			c_CObject obDrogado = m_getObject("tabua2");
			if (obDrogado != null) {
				bb_std_lang.print("pegando 1 objeto " + obDrogado.p_toString());
				if (player.p_getObject(obDrogado) > 0) {
					m_roomList.p_Remove(obDrogado);
					c_CDialog.m_add(c_Texts.m_messages[10] + " " + c_Texts.m_shortDesc[obj.m_shortDesc] + ".", 1);
					bb_std_lang.print("pegou! removendo os objetos do mapa...");
					while (obDrogado != null) {
						m_list.p_Remove(obDrogado);
						obDrogado = m_getObject("tabua2");
					}
					bb_std_lang.print("terminou, limpando tileset do mapa...");
					for (int t = 0; t < 1024; t = t + 1) {
						if (c_Map2.m_data[t] != null) {
							if (c_Map2.m_data[t].m_tile == 81 || c_Map2.m_data[t].m_tile == 82) {
								c_Map2.m_data[t].m_tile = 32;
							}
						}
					}
					return 0;
				}
			}
		}
		// General pickup. On success the object leaves both world lists, and the dialog names it
		// using its short description.
		if (player.p_getObject(obj) > 0) {
			m_roomList.p_Remove(obj);
			m_list.p_Remove(obj);
			c_CDialog.m_add(c_Texts.m_messages[10] + " " + c_Texts.m_shortDesc[obj.m_shortDesc] + ".", 1);
			// Dynamite leaves its tile set to 2 where it lay.
			if (obj.m_name.compareTo("dinamite") == 0)
				c_Map2.m_setTile(obj.m_x, obj.m_y, 2);
			// Resetting status to 0 cancels the state m_use gives a newspaper laid at the door at
			// (7, 19), which fosforo requires.
			if (obj.m_name.compareTo("jornal") == 0)
				obj.m_status = 0;
		}
		return 0;
	}

	public static int m_drop(c_CObject obj, c_CPlayer player) {
		// Dropping the lantern is refused on level 2.
		if (obj.m_name.compareTo("lanterna") == 0 && c_Game.m_curLevel == 2) {
			c_CDialog.m_add(c_Texts.m_messages[129], 1);
		} else if (m_roomList.p_Count() < 4) {
			// The four-object limit counts m_roomList as last built by m_draw, plus any drops
			// since. p_dropObject returning more than 0 means the item left the inventory.
			int u = player.p_dropObject(obj);
			if (u > 0) {
				// The dropped object lands on the player's current tile and joins both lists, so
				// it is drawn and clickable right away.
				obj.m_x = (int) (player.m_x / 64.0f);
				obj.m_y = (int) (player.m_y / 64.0f);
				m_roomList.p_AddLast(obj);
				m_list.p_AddLast(obj);
				if (obj.m_name.compareTo("chaves") == 0) {
					c_CSound.m_play("chaves", -1, 0);
				} else if (obj.m_name.compareTo("dinamite") == 0) {
					// Status 1 is set when the isqueiro is used on the dynamite; it puts tile 7
					// under the dynamite, any other status puts tile 23.
					if (obj.m_status == 1)
						c_Map2.m_setTile(obj.m_x, obj.m_y, 7);
					else
						c_Map2.m_setTile(obj.m_x, obj.m_y, 23);
				}
			}
		} else {
			c_CDialog.m_add(c_Texts.m_messages[11], 1);
		}
		return 0;
	}

	/**
	 * Starts a conversation using up to nine text indices for c_CTalk.m_add; -1 fills the slots a
	 * character does not use. Always returns 0.
	 */
	public static int m_talk(c_CObject npc) {
		if (npc.m_name.compareTo("capitao") == 0) {
			c_CTalk.m_add(npc, 56, 57, 58, 59, 60, 61, 62, 63, 64);
		} else if (npc.m_name.compareTo("carcereiro") == 0) {
			c_CTalk.m_add(npc, 41, 42, 43, 44, 45, 46, 47, 48, 49);
		} else if (npc.m_name.compareTo("prisioneiro2") == 0) {
			// prisioneiro2's status, set to 1 when he is given comida, only changes the eighth
			// index from 21 to 22.
			if (npc.m_status == 0) {
				c_CTalk.m_add(npc, 26, 10, 17, 18, -1, 19, 20, 21, -1);
			} else {
				c_CTalk.m_add(npc, 26, 10, 17, 18, -1, 19, 20, 22, -1);
			}
		} else if (npc.m_name.compareTo("prisioneiro1") == 0) {
			if (npc.m_status == 0) {
				c_CTalk.m_add(npc, 9, 10, 11, 12, -1, 13, 14, 15, -1);
			} else {
				c_CTalk.m_add(npc, 16, -1, -1, -1, -1, -1, -1, -1, -1);
			}
		} else if (npc.m_name.compareTo("guarda1") == 0) {
			// guarda1 with a nonzero status gives no reply at all.
			if (npc.m_status == 0) {
				c_CTalk.m_add(npc, 0, 1, 2, 3, 4, 5, 6, 7, 8);
			}
		} else if (npc.m_name.compareTo("guarda2") == 0) {
			c_CTalk.m_add(npc, 29, -1, -1, -1, -1, -1, -1, -1, -1);
		} else if (npc.m_name.compareTo("guarda3") == 0) {
			c_CTalk.m_add(npc, 30, 31, 32, 33, 34, 35, 36, 37, 38);
		} else {
			// Rand values below 70 give the generic message 2; others fill message 30 with the
			// npc.
			if (bb_igfunctions.g_Rand(0, 100) < 70)
				c_CDialog.m_add(c_Texts.m_messages[2], 1);
			else
				c_CDialog.m_add(c_Texts.m_prepareText(c_Texts.m_messages[30], npc, null), 1);
		}
		return 0;
	}

	/**
	 * Shared fallback reply for a use that does nothing: Rand values above 69 give message 14, the
	 * rest message 3. Always returns 0.
	 */
	public static int m_naoSeiUsar() {
		if (bb_igfunctions.g_Rand(0, 100) > 69)
			c_CDialog.m_add(c_Texts.m_messages[14], 1);
		else
			c_CDialog.m_add(c_Texts.m_messages[3], 1);
		return 0;
	}

	/**
	 * Returns the first object in m_list whose name starts with the given text, lies within one
	 * tile of (x, y) on both axes and sits on a map cell with m_visible above 0; otherwise null.
	 */
	public static c_CObject m_getObjectNear(int x, int y, String name) {
		c_Enumerator obj_enumerator = m_list.p_ObjectEnumerator();
		while (obj_enumerator.p_HasNext()) {
			c_CObject obj = obj_enumerator.p_NextObject();
			// Prefix match: g_Left cuts the object's name to the query's length, so "porta" also
			// matches longer names that begin with it.
			if (bb_igfunctions.g_Left(obj.m_name, name.length()).compareTo(name) == 0) {
				// A 3x3 block around (x, y). For example, an object at (8, 3) matches a query at
				// (7, 4) because both differences are 1.
				if (bb_math.g_Abs(obj.m_x - x) <= 1 && bb_math.g_Abs(obj.m_y - y) <= 1)
					if (c_Map2.m_data[obj.m_x + obj.m_y * 32].m_visible > 0)
						return obj;
			}
		}
		return null;
	}

	/**
	 * obj is the item being used and obj2 its target, which may be null. Most paths return 0;
	 * caneca returns -1 when refused and 1 when it succeeds.
	 */
	public static int m_use(c_CObject obj, c_CObject obj2) {
		if (obj == null)
			return 0;
		// The player's tile is computed once here and used by the position checks below.
		int x = (int) (c_Game.m_player.m_x / 64.0f);
		int y = (int) (c_Game.m_player.m_y / 64.0f);
		int tileCurrent = 0;
		int tileTarget = 0;
		if (obj != null)
			bb_std_lang.print(obj.m_name);
		if (obj2 != null)
			bb_std_lang.print(obj2.m_name);

		if (obj.m_name.compareTo("arquivo") == 0) {
			if (obj.m_objetos.p_Count() > 0) {
				c_CDialog.m_add(c_Texts.m_messages[146], 1);
				// fichas is placed on the arquivo's own tile and added to m_list.
				c_CObject objetoInside = obj.p_getObjectInside("fichas");
				if (objetoInside != null) {
					obj.m_objetos.p_Remove(objetoInside);
					objetoInside.m_x = obj.m_x;
					objetoInside.m_y = obj.m_y;
					m_list.p_AddLast(objetoInside);
					c_CSound.m_play("reward", -1, 0);
				}
			} else {
				c_CDialog.m_add(c_Texts.m_desc[obj.m_description], 1);
			}
		}
		else if (obj.m_name.compareTo("comida2") == 0) {
			// Works only with the player on tile (13, 4) and tile 39 at (13, 5); the food then
			// leaves the inventory.
			if (x == 13 && y == 4) {
				if (c_Map2.m_getTile(13, 5) == 39) {
					c_CDialog.m_add(c_Texts.m_messages[135], 1);
					c_Game.m_player.p_dropObject(obj);
					c_CSound.m_play("bite", -1, 0);
				} else {
					c_CDialog.m_add(c_Texts.m_messages[134], 1);
				}
			} else {
				c_CDialog.m_add(c_Texts.m_messages[134], 1);
			}
		} else if (obj.m_name.compareTo("jornal2") == 0) {
			// Needs the player on tile (8, 3) and tile 41 at (8, 2), the same condition several
			// pipe and plank branches test.
			if (x == 8 && y == 3) {
				if (c_Map2.m_getTile(8, 2) == 41) {
					c_Game.m_player.p_dropObject(obj);
					c_CDialog.m_add(c_Texts.m_messages[133], 1);
				} else
					m_naoSeiUsar();
			} else
				m_naoSeiUsar();
		} else if (obj.m_name.compareTo("alavanca1") == 0) {
			// 1 - status flips between 0 and 1. Each of the two cells becomes 33 if it held 2 and
			// becomes 2 otherwise.
			obj.m_status = 1 - obj.m_status;
			tileCurrent = c_Map2.m_getTile(8, 14);
			tileTarget = c_Map2.m_getTile(10, 14);
			if (tileCurrent == 2)
				c_Map2.m_setTile(8, 14, 33);
			else
				c_Map2.m_setTile(8, 14, 2);
			if (tileTarget == 2)
				c_Map2.m_setTile(10, 14, 33);
			else
				c_Map2.m_setTile(10, 14, 2);
			c_CSound.m_play("gate", -1, 0);
		} else if (obj.m_name.compareTo("alavanca2") == 0) {
			// Like alavanca1, but toggles cells (8, 14) and (9, 14).
			obj.m_status = 1 - obj.m_status;
			tileCurrent = c_Map2.m_getTile(8, 14);
			tileTarget = c_Map2.m_getTile(9, 14);
			if (tileCurrent == 2)
				c_Map2.m_setTile(8, 14, 33);
			else
				c_Map2.m_setTile(8, 14, 2);
			if (tileTarget == 2)
				c_Map2.m_setTile(9, 14, 33);
			else
				c_Map2.m_setTile(9, 14, 2);
			c_CSound.m_play("gate", -1, 0);
		} else if (obj.m_name.compareTo("alavanca3") == 0) {
			// (10, 14) takes the old value of (9, 14), and then (9, 14) is toggled. For example,
			// (9, 14) = 2 and (10, 14) = 33 become 33 and 2.
			obj.m_status = 1 - obj.m_status;
			tileCurrent = c_Map2.m_getTile(10, 14);
			tileTarget = c_Map2.m_getTile(9, 14);
			c_Map2.m_setTile(10, 14, tileTarget);
			if (tileTarget == 2)
				c_Map2.m_setTile(9, 14, 33);
			else
				c_Map2.m_setTile(9, 14, 2);
			c_CSound.m_play("gate", -1, 0);
		} else if (obj.m_name.compareTo("bau") == 0) {
			if (obj.m_status != 0)
				c_CDialog.m_add(c_Texts.m_messages[207], 1);
			else
				c_CDialog.m_add(c_Texts.m_messages[206], 1);
		} else if (obj.m_name.compareTo("chave2") == 0) {
			// The key is used up whether it was carried or lying in the world, even when the chest
			// already has status 0.
			if (obj2.m_name.compareTo("bau") == 0) {
				if (c_Game.m_player.p_hasObject(obj) != 0)
					c_CPlayer.m_list.p_Remove(obj);
				else
					m_list.p_Remove(obj);
				// Coins come out only while the chest's status is nonzero; status is set to 0 so
				// they come out once, onto the player's tile.
				if (obj2.m_status != 0) {
					obj2.m_status = 0;
					c_CObject objInside = obj2.p_getObjectInside("moedas");
					if (objInside != null) {
						objInside.m_x = x;
						objInside.m_y = y;
						obj2.m_objetos.p_Remove(objInside);
						m_list.p_AddLast(objInside);
						c_CSound.m_play("reward", -1, 0);
						c_CDialog.m_add(c_Texts.m_messages[126], 1);
					}
				}
			} else
				m_naoSeiUsar();
		} else if (obj.m_name.compareTo("fita_adesiva") == 0) {
			// Using the tape on jacare ends the attempt: message 209, m_lastAction 666 and
			// m_curLevel 1.
			if (obj2.m_name.compareTo("jacare") == 0) {
				c_CSound.m_play("bite", -1, 0);
				c_CDialog.m_add(c_Texts.m_messages[209], 0);
				c_Game.m_lastAction = 666;
				c_Game.m_curLevel = 1;
			} else if (obj2.m_name.compareTo("cano") == 0) {
				// A carried pipe cannot be taped. Only the pipe lying at (8, 3) under tile 41 at
				// (8, 2) changes that tile to 2 and is removed.
				if (c_Game.m_player.p_hasObject(obj2) != 0) {
					c_CDialog.m_add(c_Texts.m_messages[125], 1);
				} else if (obj2.m_x == 8 && obj2.m_y == 3) {
					if (c_Map2.m_getTile(8, 2) == 41)
					{
						c_CDialog.m_add(c_Texts.m_messages[124], 1);
						c_CSound.m_play("reward", -1, 0);
						c_Map2.m_setTile(8, 2, 2);
						m_list.p_Remove(obj2);
					} else {
						c_CDialog.m_add(c_Texts.m_messages[125], 1);
					}
				} else {
					c_CDialog.m_add(c_Texts.m_messages[125], 1);
				}
			} else if (obj2.m_name.compareTo("capitao") == 0) {
				c_CTalk.m_add(obj2, 65, -1, -1, -1, -1, -1, -1, -1, -1);
				c_Game.m_lastAction = 666;
				c_CSound.m_play("alarme", -1, 0);
				c_CDialog.m_add(c_Texts.m_messages[144], 0);
				c_Game.m_curLevel = 1;
			} else {
				m_naoSeiUsar();
			}
		} else if (obj.m_name.compareTo("cano") == 0) {
			// Works only with tile 41 at (8, 2) and the broken pipe at (8, 3). The broken pipe is
			// removed from the inventory or the world, and the new pipe takes its place on that
			// tile.
			if (obj2.m_name.compareTo("cano_quebrado") == 0) {
				if (c_Map2.m_getTile(8, 2) == 41)
				{
					if (obj2.m_x == 8 && obj2.m_y == 3) {
						if (c_Game.m_player.p_hasObject(obj2) != 0)
							c_Game.m_player.p_dropObject(obj2);
						else
							m_list.p_Remove(obj2);
						c_Game.m_player.p_dropObject(obj);
						obj.m_x = 8;
						obj.m_y = 3;
						// Size and weight are set to 100 once the pipe is placed at (8, 3).
						obj.m_size = 100;
						obj.m_weight = 100;
						m_list.p_AddLast(obj);
						c_CDialog.m_add(c_Texts.m_messages[123], 1);
					}
				}
			} else
				m_naoSeiUsar();
		} else if (obj.m_name.compareTo("livro") == 0) {
			if (obj2.m_name.compareTo("fantasma") == 0) {
				c_CDialog.m_add(c_Texts.m_messages[120], 1);
			} else
				m_naoSeiUsar();
		} else if (obj.m_name.compareTo("bala") == 0) {
			// The bullet is moved into the gun's m_objetos and the gun's status set to 1; the arma
			// branch below looks for it there.
			if (obj2.m_name.compareTo("arma") == 0) {
				if (c_Game.m_player.p_hasObject(obj) != 0)
					c_Game.m_player.p_dropObject(obj);
				else
					m_list.p_Remove(obj);
				obj2.m_status = 1;
				obj2.m_objetos.p_AddLast(obj);
				c_CDialog.m_add(c_Texts.m_messages[118], 1);
			} else
				m_naoSeiUsar();
		} else if (obj.m_name.compareTo("cruz") == 0) {
			if (obj2.m_name.compareTo("fantasma") == 0) {
				c_CDialog.m_add(c_Texts.m_messages[117], 0);
				c_Game.m_curLevel = 1;
				c_Game.m_lastAction = 666;
			} else
				m_naoSeiUsar();
		} else if (obj.m_name.compareTo("tabua2") == 0) {
			// This message is shown without returning, so control still reaches the m_naoSeiUsar
			// call at the end of the branch.
			if (x == 8 && y == 3) {
				if (c_Map2.m_getTile(8, 2) == 41) {
					c_CDialog.m_add(c_Texts.m_messages[115], 1);
				}
			}
			// Standing on either side of a middle cell that holds tile 32 places the plank. The
			// plank leaves the inventory, the middle cell becomes 81, and two copies lie on the
			// two sides so it is visible from both; m_get undoes all of this.
			if (x == 3 && (y == 6 || y == 8)) {
				if (c_Map2.m_getTile(3, 7) == 32) {
					c_Game.m_player.p_dropObject(obj);
					c_Map2.m_setTile(3, 7, 81);
					c_CObject oNewTabua1 = obj.p_copy();
					c_CObject oNewTabua2 = obj.p_copy();
					oNewTabua1.m_x = 3;
					oNewTabua1.m_y = 6;
					oNewTabua2.m_x = 3;
					oNewTabua2.m_y = 8;
					m_list.p_AddLast(oNewTabua1);
					m_list.p_AddLast(oNewTabua2);
					// The early return skips the m_naoSeiUsar call after the position checks,
					// which every path without a placement reaches.
					return 0;
				}
			} else if (x == 15 && (y == 10 || y == 12)) {
				if (c_Map2.m_getTile(15, 11) == 32) {
					c_Game.m_player.p_dropObject(obj);
					c_Map2.m_setTile(15, 11, 81);
					c_CObject oNewTabua1 = obj.p_copy();
					c_CObject oNewTabua2 = obj.p_copy();
					oNewTabua1.m_x = 15;
					oNewTabua1.m_y = 10;
					oNewTabua2.m_x = 15;
					oNewTabua2.m_y = 12;
					m_list.p_AddLast(oNewTabua1);
					m_list.p_AddLast(oNewTabua2);
					return 0;
				}
			} else if ((x == 18 || x == 20) && y == 19) {
				// Here the two sides are along x, (18, 19) and (20, 19), and the middle cell (19,
				// 19) gets tile 82.
				if (c_Map2.m_getTile(19, 19) == 32) {
					c_Game.m_player.p_dropObject(obj);
					c_Map2.m_setTile(19, 19, 82);
					c_CObject oNewTabua1 = obj.p_copy();
					c_CObject oNewTabua2 = obj.p_copy();
					oNewTabua1.m_x = 18;
					oNewTabua1.m_y = 19;
					oNewTabua2.m_x = 20;
					oNewTabua2.m_y = 19;
					m_list.p_AddLast(oNewTabua1);
					m_list.p_AddLast(oNewTabua2);
					return 0;
				}
			}
			m_naoSeiUsar();
		} else if (obj.m_name.compareTo("tabua") == 0) {
			// Same placement rules as tabua2, except that the middle cell gets tile 21, or 22 at
			// (19, 19), which m_get reverses.
			if (x == 8 && y == 3) {
				if (c_Map2.m_getTile(8, 2) == 41) {
					c_CDialog.m_add(c_Texts.m_messages[115], 1);
				}
			}
			if (x == 3 && (y == 6 || y == 8)) {
				if (c_Map2.m_getTile(3, 7) == 32) {
					c_Game.m_player.p_dropObject(obj);
					c_Map2.m_setTile(3, 7, 21);
					c_CObject oNewTabua1 = obj.p_copy();
					c_CObject oNewTabua2 = obj.p_copy();
					oNewTabua1.m_x = 3;
					oNewTabua1.m_y = 6;
					oNewTabua2.m_x = 3;
					oNewTabua2.m_y = 8;
					m_list.p_AddLast(oNewTabua1);
					m_list.p_AddLast(oNewTabua2);
					return 0;
				}
			} else if (x == 15 && (y == 10 || y == 12)) {
				if (c_Map2.m_getTile(15, 11) == 32) {
					c_Game.m_player.p_dropObject(obj);
					c_Map2.m_setTile(15, 11, 21);
					c_CObject oNewTabua1 = obj.p_copy();
					c_CObject oNewTabua2 = obj.p_copy();
					oNewTabua1.m_x = 15;
					oNewTabua1.m_y = 10;
					oNewTabua2.m_x = 15;
					oNewTabua2.m_y = 12;
					m_list.p_AddLast(oNewTabua1);
					m_list.p_AddLast(oNewTabua2);
					return 0;
				}
			} else if ((x == 18 || x == 20) && y == 19) {
				if (c_Map2.m_getTile(19, 19) == 32) {
					c_Game.m_player.p_dropObject(obj);
					c_Map2.m_setTile(19, 19, 22);
					c_CObject oNewTabua1 = obj.p_copy();
					c_CObject oNewTabua2 = obj.p_copy();
					oNewTabua1.m_x = 18;
					oNewTabua1.m_y = 19;
					oNewTabua2.m_x = 20;
					oNewTabua2.m_y = 19;
					m_list.p_AddLast(oNewTabua1);
					m_list.p_AddLast(oNewTabua2);
					return 0;
				}
			}
			m_naoSeiUsar();
		} else if (obj.m_name.compareTo("dinamite") == 0) {
			m_naoSeiUsar();
		} else if (obj.m_name.compareTo("isqueiro") == 0) {
			if (obj2.m_name.compareTo("dinamite") == 0) {
				// The first use sets status 1 and icon 63 and schedules the dinamite_explode
				// event. Any later use gives message 111.
				if (obj2.m_status == 0) {
					obj2.m_status = 1;
					obj2.m_icon = 63;
					c_CDialog.m_add(c_Texts.m_messages[108], 1);
					// Tile 7 is set only when a dinamite object is in m_list, that is, lying in
					// the world and not carried.
					if (m_getObject("dinamite") != null)
						c_Map2.m_setTile(obj2.m_x, obj2.m_y, 7);
					// If obj2 is not dinamite, this branch does nothing and shows no message.
					c_CEvent.m_add("dinamite_explode", -1, -1, 3, 1, 0, 5);
					c_CSound.m_play("dinamite", -1, 0);
				} else
					c_CDialog.m_add(c_Texts.m_messages[111], 1);
			}
		} else if (obj.m_name.compareTo("laxante") == 0) {
			if (obj2.m_name.compareTo("pizza") == 0) {
				// Status 1 on the pizza is what m_look reports and what m_give to carcereiro needs
				// to succeed.
				obj2.m_status = 1;
				c_Game.m_player.p_dropObject(obj);
				c_CEvent.m_add("cadeira_eletrica", 14, 21, 1, 1, 0, 0);
				c_CDialog.m_add(c_Texts.m_messages[97], 1);
				c_CSound.m_play("reward", -1, 0);
			} else
				m_naoSeiUsar();
		} else if (obj.m_name.compareTo("cachorro") == 0) {
			c_CSound.m_play("bark", -1, 0);
			c_Game.m_lastAction = 666;
			c_CDialog.m_add(c_Texts.m_messages[94], 0);
		} else if (obj.m_name.compareTo("guarda2") == 0) {
			c_CTalk.m_add(obj, 29, -1, -1, -1, -1, -1, -1, -1, -1);
			c_Game.m_lastAction = 666;
			c_CDialog.m_add(c_Texts.m_messages[93], 0);
		} else if (obj.m_name.compareTo("carcereiro") == 0 || obj.m_name.compareTo("guarda3") == 0
				|| obj.m_name.compareTo("prisioneiro2") == 0 || obj.m_name.compareTo("prisioneiro1") == 0) {
			if (bb_igfunctions.g_Rand(0, 100) > 50)
				c_CTalk.m_add(obj, 54, -1, -1, -1, -1, -1, -1, -1, -1);
			else
				c_CTalk.m_add(obj, 53, -1, -1, -1, -1, -1, -1, -1, -1);
		} else if (obj.m_name.compareTo("band-aid") == 0) {
			c_CDialog.m_add(c_Texts.m_messages[92], 1);
		} else if (obj.m_name.compareTo("vacina") == 0) {
			// With no infection this acts like the band-aid. Otherwise the three tetano events are
			// removed and the vaccine is used up.
			if (c_Game.m_player.m_infected == 0)
				c_CDialog.m_add(c_Texts.m_messages[92], 1);
			else {
				c_CEvent.m_removeEvent("tetano01");
				c_CEvent.m_removeEvent("tetano02");
				c_CEvent.m_removeEvent("tetano03");
				c_CDialog.m_add(c_Texts.m_messages[106], 1);
				c_Game.m_player.p_dropObject(obj);
				c_CSound.m_play("reward", -1, 0);
			}
		} else if (obj.m_name.compareTo("osso") == 0) {
			m_naoSeiUsar();
		} else if (obj.m_name.compareTo("pizza") == 0) {
			if (obj.m_status == 0) {
				c_CDialog.m_add(c_Texts.m_messages[31], 1);
			} else {
				c_CDialog.m_add(c_Texts.m_messages[91], 1);
			}
		} else if (obj.m_name.compareTo("arma") == 0) {
			if (obj2.m_name.compareTo("carcereiro") == 0) {
				c_CTalk.m_add(obj2, 50, -1, -1, -1, -1, -1, -1, -1, -1);
				c_Game.m_lastAction = 666;
				c_CSound.m_play("alarme", -1, 0);
				c_CDialog.m_add(c_Texts.m_messages[86], 0);
			} else {
				bb_std_lang.print("caiu no default!");
				if (obj.m_objetos.p_Count() == 0) {
					c_CDialog.m_add(c_Texts.m_messages[87], 1);
				} else {
					bb_std_lang.print("verificando se tem bala na arma...");
					c_CObject outroObj = obj.p_getObjectInside("bala");
					if (outroObj != null) {
						bb_std_lang.print("tem bala na arma!");
						if (obj.m_objetos != null) {
							// Firing empties the gun and resets status to 0, so each loaded bullet
							// is one shot. Targets other than fantasma and jacare get only the
							// sound.
							obj.m_objetos.p_Clear();
							obj.m_status = 0;
							c_CSound.m_play("arma", -1, 0);
							if (obj2.m_name.compareTo("fantasma") == 0) {
								c_CDialog.m_add(c_Texts.m_messages[119], 1);
							} else if (obj2.m_name.compareTo("jacare") == 0) {
								// Shooting jacare sets tiles (13, 5) and (13, 6) to 2 and removes
								// it from the world.
								c_Map2.m_setTile(13, 5, 2);
								c_Map2.m_setTile(13, 6, 2);
								m_list.p_Remove(obj2);
								c_CDialog.m_add(c_Texts.m_messages[128], 1);
							}
						}
					} else
						c_CDialog.m_add(c_Texts.m_messages[87], 1);
				}
			}
		} else if (obj.m_name.compareTo("pa") == 0) {
			if (obj2.m_name.compareTo("parede") == 0) {
				// Digging sets tile (27, 20) to 1.
				c_Map2.m_setTile(27, 20, 1);
				c_CSound.m_play("reward", -1, 0);
				c_CDialog.m_add(c_Texts.m_messages[84], 1);
			} else
				m_naoSeiUsar();
		} else if (obj.m_name.compareTo("teclado") == 0) {
			// Needs the monitor in m_list. Only status 1 moves it to 0 and sets
			// c_Game.m_cameraActive to 0.
			c_CObject oMonitor = m_getObject("monitor");
			if (oMonitor != null) {
				if (oMonitor.m_status == 1) {
					c_CDialog.m_add(c_Texts.m_messages[81], 1);
					oMonitor.m_status = 0;
					c_CSound.m_play("reward", -1, 0);
					c_Game.m_cameraActive = 0;
				} else {
					c_CDialog.m_add(c_Texts.m_messages[82], 1);
				}
			} else {
				m_naoSeiUsar();
			}
		} else if (obj.m_name.compareTo("chave") == 0) {
			if (obj2.m_name.compareTo("porta") == 0) {
				// A key opens a door only when their statuses are equal. For example, a key with
				// status 3 opens a door with status 3, and a door with status 4 gives message 147.
				if (obj2.m_status == obj.m_status) {
					m_list.p_Remove(obj2);
					// The doors at (23, 9) and (23, 17) also open a neighbouring tile; at other
					// positions only the door object is removed.
					if (obj2.m_x == 23 && obj2.m_y == 9)
						c_Map2.m_setTile(22, 9, 1);
					if (obj2.m_x == 23 && obj2.m_y == 17)
						c_Map2.m_setTile(23, 16, 1);
					if (bb_igfunctions.g_Rand(0, 100) > 50)
						c_CSound.m_play("door01", -1, 0);
					else
						c_CSound.m_play("door02", -1, 0);
				} else {
					c_CDialog.m_add(c_Texts.m_messages[147], 1);
				}
			} else
				m_naoSeiUsar();
		} else if (obj.m_name.compareTo("roupa") == 0) {
			// Wearing roupa uses it up and sets m_roupa to 1.
			if (c_Game.m_player.p_hasObject(obj) != 0)
				c_Game.m_player.p_dropObject(obj);
			else
				m_list.p_Remove(obj);
			c_Game.m_player.m_roupa = 1;
			c_CDialog.m_add(c_Texts.m_messages[63], 1);
			c_CSound.m_play("reward", -1, 0);
		} else if (obj.m_name.compareTo("fitak7") == 0) {
			if (obj2.m_name.compareTo("gravador") == 0) {
				// The tape goes in only while the recorder is empty; it moves into m_objetos and
				// leaves both lists.
				if (obj2.m_objetos.p_Count() == 0) {
					obj2.m_objetos.p_AddLast(obj);
					c_CDialog.m_add(c_Texts.m_prepareText(c_Texts.m_messages[78], obj, obj2), 1);
					c_CPlayer.m_list.p_Remove(obj);
					m_list.p_Remove(obj);
					c_CSound.m_play("reward", -1, 0);
				}
			} else
				m_naoSeiUsar();
		} else if (obj.m_name.compareTo("gravador") == 0) {
			if (obj.m_objetos.p_Count() == 0) {
				c_CDialog.m_add(c_Texts.m_messages[14], 1);
			} else {
				c_CObject outroObj = obj.p_getObjectInside("fitak7");
				if (outroObj != null)
				{
					// Playing the tape works only with the player on tile (19, 23): tile (20, 23)
					// becomes 31 and cachorro is removed.
					if ((int) (c_Game.m_player.m_x / 64.0f) == 19 && (int) (c_Game.m_player.m_y / 64.0f) == 23) {
						c_CSound.m_play("reward", -1, 0);
						c_CDialog.m_add(c_Texts.m_messages[77], 1);
						c_Map2.m_setTile(20, 23, 31);
						c_CObject oCachorro = m_getObject("cachorro");
						if (oCachorro != null)
							m_list.p_Remove(oCachorro);
					} else
						c_CDialog.m_add(c_Texts.m_messages[76], 1);
				} else {
					c_CDialog.m_add(c_Texts.m_messages[14], 1);
				}
			}
		} else if (obj.m_name.compareTo("vaso") == 0) {
			c_CSound.m_play("flush", -1, 0);
		} else if (obj.m_name.compareTo("espelho") == 0) {
			if (obj2.m_name.compareTo("alarme2") == 0) {
				// Sets the alarm's status to 0 and removes it from the world, using up the mirror.
				c_CObject alarme = m_getObject("alarme2");
				alarme.m_status = 0;
				c_Game.m_player.p_dropObject(obj);
				m_list.p_Remove(obj2);
				c_CDialog.m_add(c_Texts.m_messages[74], 1);
				c_CSound.m_play("reward", -1, 0);
			} else
				m_naoSeiUsar();
		} else if (obj.m_name.compareTo("garrafa_agua") == 0) {
			// Water on the fire stops the "fire" sound if it is playing, sets tile (7, 16) to 1
			// and removes fogo. Message 66 then goes out with flag 0, and m_lastAction is set to
			// 666.
			if (obj2.m_name.compareTo("fogo") == 0) {
				c_Game.m_player.p_dropObject(obj);
				if (c_CSound.m_isPlaying("fire") != 0)
					c_CSound.m_stop("fire");
				c_Map2.m_setTile(7, 16, 1);
				m_list.p_Remove(obj2);
				c_Game.m_lastAction = 666;
				c_CDialog.m_add(c_Texts.m_messages[66], 0);
				c_CSound.m_play("fireout", -1, 0);
			}
			else if (obj2.m_name.compareTo("alarme") == 0) {
				// Same result as the espelho on alarme2, but for alarme, and the bottle is used
				// up.
				c_CObject alarme = m_getObject("alarme");
				alarme.m_status = 0;
				c_Game.m_player.p_dropObject(obj);
				m_list.p_Remove(obj2);
				c_CDialog.m_add(c_Texts.m_messages[72], 1);
				c_CSound.m_play("reward", -1, 0);
			} else
				m_naoSeiUsar();
		} else if (obj.m_name.compareTo("fogo") == 0) {
			c_CDialog.m_add(c_Texts.m_messages[57], 1);
			return 0;
		} else if (obj.m_name.compareTo("serra") == 0) {
			// Sawing the socket shows message 67 with flag 0 and sets m_lastAction to 666.
			if (obj2.m_name.compareTo("tomada") == 0) {
				c_CSound.m_play("saw", -1, 0);
				c_CDialog.m_add(c_Texts.m_messages[67], 0);
				c_Game.m_lastAction = 666;
			} else if (obj2.m_name.compareTo("porta") == 0) {
				c_CDialog.m_add(c_Texts.m_messages[100], 1);
			} else
				m_naoSeiUsar();
		} else if (obj.m_name.compareTo("cobertor") == 0) {
			// Clears the fire the same way as water, but shows message 58 with flag 1, leaves
			// m_lastAction unchanged and uses up the blanket.
			if (obj2.m_name.compareTo("fogo") == 0) {
				if (c_CSound.m_isPlaying("fire") != 0)
					c_CSound.m_stop("fire");
				c_CSound.m_play("fireout", -1, 0);
				c_CDialog.m_add(c_Texts.m_messages[58], 1);
				c_Map2.m_setTile(7, 16, 1);
				m_list.p_Remove(obj2);
				c_Game.m_player.p_dropObject(obj);
				c_CSound.m_play("reward", -1, 0);
			} else
				m_naoSeiUsar();
		} else if (obj.m_name.compareTo("fosforo") == 0) {
			if (obj2.m_name.compareTo("jornal") == 0) {
				// Needs the newspaper the jornal branch laid at (7, 19) with status 1. Burning it
				// opens tile (7, 18) and removes both the newspaper and the nearby door.
				if (obj2.m_status == 1)
				{
					if (obj2.m_x == 7 && obj2.m_y == 19)
					{
						c_CDialog.m_add(c_Texts.m_messages[55], 1);
						c_Map2.m_setTile(7, 18, 1);
						// m_getObjectNear finds the door by name prefix within one tile of (7,
						// 19).
						c_CObject oPorta = m_getObjectNear(7, 19, "porta");
						m_list.p_Remove(obj2);
						m_list.p_Remove(oPorta);
						c_Game.m_player.p_dropObject(obj);
						c_CSound.m_play("burn", -1, 0);
					} else {
						c_CDialog.m_add(c_Texts.m_messages[56], 1);
					}
				} else {
					c_CDialog.m_add(c_Texts.m_messages[56], 1);
				}
			} else if (obj2.m_name.compareTo("cigarros") == 0) {
				c_CDialog.m_add(c_Texts.m_messages[52], 1);
			} else
				m_naoSeiUsar();
		} else if (obj.m_name.compareTo("jornal") == 0) {
			if (obj2.m_name.compareTo("porta") == 0) {
				// Only the door at (7, 19) accepts the newspaper. It moves from the inventory to
				// that tile and is marked with status 1 for the fosforo branch; m_get resets the
				// mark.
				if (obj2.m_x == 7 && obj2.m_y == 19)
				{
					c_Game.m_player.p_dropObject(obj);
					obj.m_x = 7;
					obj.m_y = 19;
					m_list.p_AddLast(obj);
					obj.m_status = 1;
					c_CDialog.m_add(c_Texts.m_messages[54], 1);
				} else {
					m_naoSeiUsar();
				}
			} else {
				m_naoSeiUsar();
			}
		} else if (obj.m_name.compareTo("cigarros") == 0) {
			c_CDialog.m_add(c_Texts.m_messages[52], 1);
		} else if (obj.m_name.compareTo("grades") == 0 || obj.m_name.compareTo("grades2") == 0
				|| obj.m_name.compareTo("grades3") == 0 || obj.m_name.compareTo("grades4") == 0
				|| obj.m_name.compareTo("grades5") == 0) {
			c_CSound.m_play("locked", -1, 0);
			c_CDialog.m_add(c_Texts.m_messages[38], 1);
		} else if (obj.m_name.compareTo("lanterna") == 0) {
			// The lantern works only with pilhas inside. Without them, status and icon are reset
			// to 0 and 18 and message 43 is shown.
			if (obj.m_objetos.p_Count() > 0) {
				c_CObject outroObj = obj.p_getObjectInside("pilhas");
				if (outroObj != null) {
					if (c_Game.m_curLevel == 2) {
						c_CDialog.m_add(c_Texts.m_messages[130], 1);
					} else {
						// Toggling status gives icon 18 or 19 and message 41 or 42; on level 2 the
						// toggle is refused with message 130.
						obj.m_status = 1 - obj.m_status;
						obj.m_icon = obj.m_status + 18;
						c_CDialog.m_add(c_Texts.m_messages[obj.m_status + 41], 1);
					}
				} else {
					obj.m_status = 0;
					obj.m_icon = 18;
					c_CDialog.m_add(c_Texts.m_messages[43], 1);
				}
			} else {
				obj.m_status = 0;
				obj.m_icon = 18;
				c_CDialog.m_add(c_Texts.m_messages[43], 1);
			}
		} else if (obj.m_name.compareTo("pilhas") == 0) {
			if (obj2.m_name.compareTo("lanterna") == 0) {
				// Batteries go in only while the lantern is empty; they then leave both lists.
				if (obj2.m_objetos.p_Count() == 0) {
					obj2.m_objetos.p_AddLast(obj);
					c_CDialog.m_add(c_Texts.m_prepareText(c_Texts.m_messages[62], obj, obj2), 1);
					c_CPlayer.m_list.p_Remove(obj);
					m_list.p_Remove(obj);
				}
			} else
				m_naoSeiUsar();
		} else if (obj.m_name.compareTo("clipe") == 0) {
			if (obj2.m_name.compareTo("tomada") == 0) {
				c_CSound.m_play("shock", -1, 0);
				c_Game.m_lastAction = 666;
				c_CDialog.m_add(c_Texts.m_messages[64], 0);
			} else if (obj2.m_name.compareTo("porta") == 0) {
				// Only the door at (17, 19) opens: tile (16, 19) becomes 1, and the clip leaves
				// the inventory list only.
				if (obj2.m_x == 17 && obj2.m_y == 19)
				{
					c_Map2.m_setTile(16, 19, 1);
					m_list.p_Remove(obj2);
					c_CPlayer.m_list.p_Remove(obj);
					c_CDialog.m_add(c_Texts.m_messages[40], 1);
					if (bb_igfunctions.g_Rand(0, 100) > 50)
						c_CSound.m_play("door01", -1, 0);
					else
						c_CSound.m_play("door02", -1, 0);
				} else {
					// The doors at (17, 21) and (7, 19) give their own messages and stay shut.
					if (obj2.m_x == 17 && obj2.m_y == 21)
					{
						c_CDialog.m_add(c_Texts.m_messages[44], 1);
					}
					if (obj2.m_x == 7 && obj2.m_y == 19)
					{

						c_CDialog.m_add(c_Texts.m_messages[45], 1);
						c_CSound.m_play("locked", -1, 0);
					}
				}
			} else
				m_naoSeiUsar();
		} else if (obj.m_name.compareTo("porta") == 0)
		{
			bb_std_lang.print("usando porta");
			// Only doors with status 0 open by hand, each by its position; any other status plays
			// the locked sound with message 39.
			if (obj.m_status == 0) {
				bb_std_lang.print("porta em " + String.valueOf(obj.m_x) + "," + String.valueOf(obj.m_y));
				// Opening removes the door object and sets a neighbouring tile to 1, for example
				// (9, 18) for the door at (9, 17).
				if (obj.m_x == 9 && obj.m_y == 17)
				{
					c_Map2.m_setTile(9, 18, 1);
					m_list.p_Remove(obj);
					if (bb_igfunctions.g_Rand(0, 100) > 50)
						c_CSound.m_play("door01", -1, 0);
					else
						c_CSound.m_play("door02", -1, 0);
				}
				// Doors at x 17 open the cell to their left, (16, 19) or (16, 21); doors at x 1
				// open (1, 16) or (1, 19).
				if (obj.m_x == 17) {
					if (obj.m_y == 19)
					{
						c_Map2.m_setTile(16, 19, 1);
						m_list.p_Remove(obj);
						if (bb_igfunctions.g_Rand(0, 100) > 50)
							c_CSound.m_play("door01", -1, 0);
						else
							c_CSound.m_play("door02", -1, 0);
					}
					if (obj.m_y == 21) {
						c_Map2.m_setTile(16, 21, 1);
						m_list.p_Remove(obj);
						if (bb_igfunctions.g_Rand(0, 100) > 50)
							c_CSound.m_play("door01", -1, 0);
						else
							c_CSound.m_play("door02", -1, 0);
					}
				}
				else if (obj.m_x == 1) {
					if (obj.m_y == 17) {
						c_Map2.m_setTile(1, 16, 1);
						m_list.p_Remove(obj);
						if (bb_igfunctions.g_Rand(0, 100) > 50)
							c_CSound.m_play("door01", -1, 0);
						else
							c_CSound.m_play("door02", -1, 0);
					}
					if (obj.m_y == 18) {
						c_Map2.m_setTile(1, 19, 1);
						m_list.p_Remove(obj);
						if (bb_igfunctions.g_Rand(0, 100) > 50)
							c_CSound.m_play("door01", -1, 0);
						else
							c_CSound.m_play("door02", -1, 0);
					}
				}
			} else {
				c_CSound.m_play("locked", -1, 0);
				c_CDialog.m_add(c_Texts.m_messages[39], 1);
			}
		} else if (obj.m_name.compareTo("cama") == 0) {
			c_CDialog.m_add(c_Texts.m_messages[35], 1);
		} else if (obj.m_name.compareTo("comida") == 0) {
			c_CDialog.m_add(c_Texts.m_messages[31], 1);
		} else if (obj.m_name.compareTo("chaves") == 0) {
			// Each grades object opens a cell in column 14, at row 13, 11, 9, 7 or 5 for grades
			// through grades5, and is removed from the world.
			if (obj2.m_name.compareTo("porta") == 0) {
				c_CDialog.m_add(c_Texts.m_messages[46], 1);
			} else if (obj2.m_name.compareTo("grades") == 0) {
				m_list.p_Remove(obj2);
				c_CDialog.m_add(c_Texts.m_messages[21], 1);
				c_Map2.m_setTile(14, 13, 1);
				c_CSound.m_play("grades", -1, 0);
			} else if (obj2.m_name.compareTo("grades2") == 0) {
				m_list.p_Remove(obj2);
				c_CDialog.m_add(c_Texts.m_messages[21], 1);
				c_Map2.m_setTile(14, 11, 1);
				c_CSound.m_play("grades", -1, 0);
			} else if (obj2.m_name.compareTo("grades3") == 0) {
				m_list.p_Remove(obj2);
				c_CDialog.m_add(c_Texts.m_messages[21], 1);
				c_Map2.m_setTile(14, 9, 1);
				c_CSound.m_play("grades", -1, 0);
			} else if (obj2.m_name.compareTo("grades4") == 0) {
				m_list.p_Remove(obj2);
				c_CDialog.m_add(c_Texts.m_messages[21], 1);
				c_Map2.m_setTile(14, 7, 1);
				c_CSound.m_play("grades", -1, 0);
			} else if (obj2.m_name.compareTo("grades5") == 0) {
				m_list.p_Remove(obj2);
				c_CDialog.m_add(c_Texts.m_messages[21], 1);
				c_Map2.m_setTile(14, 5, 1);
				c_CSound.m_play("grades", -1, 0);
			} else
				c_CDialog.m_add(c_Texts.m_messages[14], 1);
		} else if (obj.m_name.compareTo("corda") == 0) {
			// The rope works at tile (27, 8) only if poco is in m_list and the player carries a
			// lantern with status above 0. It then sets poco's status to 1, uses up the rope and
			// sets m_lastAction to 999.
			if ((int) (c_Game.m_player.m_x / 64.0f) == 27 && (int) (c_Game.m_player.m_y / 64.0f) == 8) {
				c_CObject poco = m_getObject("poco");
				if (poco != null) {
					c_CObject lanterna = c_Game.m_player.p_hasObjectByName("lanterna");
					if (lanterna != null)
					{
						if (lanterna.m_status > 0)
						{
							poco.m_status = 1;
							c_Game.m_player.p_dropObject(obj);
							c_CDialog.m_add(c_Texts.m_messages[95], 0);
							c_Game.m_lastAction = 999;
						} else {
							c_CDialog.m_add(c_Texts.m_messages[132], 1);
						}
					} else {
						c_CDialog.m_add(c_Texts.m_messages[131], 1);
					}
				}
			} else {
				// Away from (27, 8), the rope pulls in the keys only when they lie in the world
				// and the player stands on (15, 13).
				c_CObject chick = m_getObject("chaves");
				if (chick != null && x == 15 && y == 13) {
					c_CSound.m_play("chaves", -1, 0);
					// The result of p_getObject is not checked, so the keys leave the world list
					// whether or not the player took them.
					c_Game.m_player.p_getObject(chick);
					m_list.p_Remove(chick);
					c_CDialog.m_add(c_Texts.m_messages[20], 1);
					c_CSound.m_play("reward", -1, 0);
				} else
					c_CDialog.m_add(c_Texts.m_messages[14], 1);

			}
		} else if (obj.m_name.compareTo("lencol") == 0) {
			c_CSound.m_play("rip", -1, 0);
			// The sheet is removed from whichever list holds it before the rope is built.
			if (c_Game.m_player.p_hasObject(obj) != 0)
				c_CPlayer.m_list.p_Remove(obj);
			else
				m_list.p_Remove(obj);
			c_CObject newRope = new c_CObject().m_CObject_new();
			newRope.m_name = "corda";
			newRope.m_icon = 2;
			newRope.m_description = 3;
			newRope.m_shortDesc = 3;
			newRope.m_size = 10;
			newRope.m_weight = 5;
			newRope.m_inside = 0;
			newRope.m_objetos = null;
			newRope.m_maxSize = 0;
			newRope.m_status = 0;
			// Coordinates of -1 put the rope on no tile; m_click skips objects at -1.
			newRope.m_x = -1;
			newRope.m_y = -1;
			newRope.m_usedOn = 0;
			// Here any result above -1, including 0, counts as taken.
			if (c_Game.m_player.p_getObject(newRope) > -1)
				c_CDialog.m_add(c_Texts.m_messages[5], 1);
			else {
				// Only a sheet from the floor can be refused, so it goes back there.
				m_list.p_AddLast(obj);
				c_CDialog.m_add(c_Texts.m_messages[4], 1);
			}
		} else if (obj.m_name.compareTo("caneca") == 0) {
			// With no target, the mug shows message 15 only if m_usedOn is above 0, and returns
			// -1.
			if (obj2 == null) {
				if (obj.m_usedOn > 0)
				{
					c_CDialog.m_add(c_Texts.m_messages[15], 1);
				}

				return -1;
			}
			// The mug works only on grades and only while its status is 0; status becomes 1 after
			// a use, so later uses get message 14 and -1.
			if (obj2.m_name.compareTo("grades") != 0 || obj.m_status != 0) {
				c_CDialog.m_add(c_Texts.m_messages[14], 1);

				return -1;
			}
			// The sound plays before the position check, so it is heard even when the player is
			// not on (15, 13) and the method returns 0.
			c_CSound.m_play("caneca", -1, 0);
			if ((int) (c_Game.m_player.m_x / 64.0f) == 15 && (int) (c_Game.m_player.m_y / 64.0f) == 13)
			{
				// From tile (15, 13), tile (13, 13) becomes 28 and a new guarda1 with status 0 is
				// placed on (15, 13).
				c_Map2.m_setTile(13, 13, 28);
				c_CDialog.m_add(c_Texts.m_messages[16], 1);
				obj.m_status = 1;

				c_CObject oGuard = new c_CObject().m_CObject_new();
				oGuard.m_name = "guarda1";
				oGuard.m_icon = 6;
				oGuard.m_description = 7;
				oGuard.m_shortDesc = 7;
				oGuard.m_size = 100;
				oGuard.m_weight = 100;
				oGuard.m_inside = 0;
				oGuard.m_objetos = null;
				oGuard.m_maxSize = 0;
				oGuard.m_status = 0;
				oGuard.m_x = 15;
				oGuard.m_y = 13;
				oGuard.m_usedOn = 0;
				m_list.p_AddLast(oGuard);
				return 1;
			}
		} else
			m_naoSeiUsar();

		return 0;
	}

	/**
	 * obj is the item offered and objTarget the receiver. The branch is chosen by the receiver's
	 * name, then by the item's name. Always returns 0.
	 */
	public static int m_give(c_CObject obj, c_CObject objTarget)
	{
		if (objTarget.m_name.compareTo("jacare") == 0) {
			// Feeding jacare rato or comida2 uses up the item and ends with m_lastAction 666 and
			// m_curLevel 1. Any other item gives message 212.
			if (obj.m_name.compareTo("rato") == 0 || obj.m_name.compareTo("comida2") == 0) {
				c_Game.m_player.p_dropObject(obj);
				c_CSound.m_play("bite", -1, 0);
				c_CDialog.m_add(c_Texts.m_messages[209], 0);
				c_Game.m_lastAction = 666;
				c_Game.m_curLevel = 1;
			} else
				c_CDialog.m_add(c_Texts.m_messages[212], 1);

		} else if (objTarget.m_name.compareTo("capitao") == 0) {
			if (obj.m_name.compareTo("moedas") == 0) {
				bb_std_lang.print("dando moedas ao capitao...");
				c_Game.m_player.p_dropObject(obj);
				// Giving moedas to capitao sets its status to 1.
				objTarget.m_status = 1;
				c_CDialog.m_add(c_Texts.m_messages[149], 1);
			}
			else if (obj.m_name.compareTo("arma") == 0) {
				c_CTalk.m_add(objTarget, 52, -1, -1, -1, -1, -1, -1, -1, -1);
				c_Game.m_lastAction = 666;
				c_CSound.m_play("alarme", -1, 0);
				c_CDialog.m_add(c_Texts.m_messages[144], 0);
				c_Game.m_curLevel = 1;
			} else
				c_CDialog.m_add(c_Texts.m_messages[51], 1);

		} else if (objTarget.m_name.compareTo("fantasma") == 0) {
			// The anel sets tile (17, 7) to 2 and removes fantasma; the cruz ends the attempt as
			// in m_use.
			if (obj.m_name.compareTo("anel") == 0) {
				c_CDialog.m_add(c_Texts.m_messages[116], 1);
				c_Map2.m_setTile(17, 7, 2);
				m_list.p_Remove(objTarget);
				c_Game.m_player.p_dropObject(obj);
				c_CSound.m_play("reward", -1, 0);
			} else if (obj.m_name.compareTo("cruz") == 0) {
				c_CDialog.m_add(c_Texts.m_messages[117], 0);
				c_Game.m_lastAction = 666;
				c_Game.m_curLevel = 1;
			} else
				c_CDialog.m_add(c_Texts.m_prepareText(c_Texts.m_messages[148], obj, null), 1);

		} else if (objTarget.m_name.compareTo("carcereiro") == 0) {
			if (obj.m_name.compareTo("pizza") == 0) {
				if (obj.m_status == 1) {
					c_CTalk.m_add(objTarget, 50, -1, -1, -1, -1, -1, -1, -1, -1);
					c_Map2.m_setTile(24, 3, 1);
					c_Map2.m_setTile(11, 19, 29);
					m_list.p_Remove(objTarget);
					c_Game.m_player.p_dropObject(obj);
					c_CSound.m_play("reward", -1, 0);
				} else {
					c_CTalk.m_add(objTarget, 55, -1, -1, -1, -1, -1, -1, -1, -1);
					c_Game.m_player.p_dropObject(obj);
				}
			} else if (obj.m_name.compareTo("arma") == 0) {
				c_CTalk.m_add(objTarget, 52, -1, -1, -1, -1, -1, -1, -1, -1);
				c_Game.m_lastAction = 666;
				c_CSound.m_play("alarme", -1, 0);
				c_CDialog.m_add(c_Texts.m_messages[86], 0);
			} else if (obj.m_name.compareTo("dinheiro") == 0) {
				// Offering dinheiro to carcereiro sets off the alarm, the same as offering the
				// arma.
				c_CTalk.m_add(objTarget, 33, -1, -1, -1, -1, -1, -1, -1, -1);
				c_Game.m_lastAction = 666;
				c_CSound.m_play("alarme", -1, 0);
				c_CDialog.m_add(c_Texts.m_messages[86], 0);
			} else
				c_CTalk.m_add(objTarget, 51, -1, -1, -1, -1, -1, -1, -1, -1);

		} else if (objTarget.m_name.compareTo("guarda3") == 0) {
			if (obj.m_name.compareTo("bebida") == 0) {
				c_CTalk.m_add(objTarget, 40, -1, -1, -1, -1, -1, -1, -1, -1);
				m_list.p_Remove(objTarget);
				c_Game.m_player.p_dropObject(obj);
				c_Map2.m_setTile(1, 4, 1);
				c_CSound.m_play("reward", -1, 0);
			} else
				c_CTalk.m_add(objTarget, 39, -1, -1, -1, -1, -1, -1, -1, -1);
		} else if (objTarget.m_name.compareTo("guarda2") == 0) {
			if (obj.m_name.compareTo("dinheiro") == 0) {
				c_Map2.m_setTile(15, 16, 1);
				m_list.p_Remove(objTarget);
				c_Game.m_player.p_dropObject(obj);
				c_CDialog.m_add(c_Texts.m_messages[37], 1);
				c_CSound.m_play("reward", -1, 0);
			} else {
				c_CTalk.m_add(objTarget, 29, -1, -1, -1, -1, -1, -1, -1, -1);
				c_Game.m_lastAction = 666;
				c_CDialog.m_add(c_Texts.m_messages[33], 0);
			}
		} else if (objTarget.m_name.compareTo("prisioneiro2") == 0) {
			if (obj.m_name.compareTo("comida") == 0) {
				// Status 1 changes prisioneiro2's talk lines in m_talk. The player is handed a
				// newly built dinheiro with coordinates -1, which guarda2 accepts.
				objTarget.m_status = 1;
				c_CTalk.m_add(objTarget, 28, -1, -1, -1, -1, -1, -1, -1, -1);
				c_Game.m_player.p_dropObject(obj);
				c_CObject newIt = new c_CObject().m_CObject_new();
				newIt.m_name = "dinheiro";
				newIt.m_icon = 13;
				newIt.m_description = 14;
				newIt.m_shortDesc = 14;
				newIt.m_size = 2;
				newIt.m_weight = 3;
				newIt.m_maxSize = 0;
				newIt.m_status = 0;
				newIt.m_x = -1;
				newIt.m_y = -1;
				newIt.m_usedOn = 0;
				// The return value is ignored, so if the player does not take the new object, it
				// is in no list at all.
				c_Game.m_player.p_getObject(newIt);
				c_CSound.m_play("reward", -1, 0);
			} else {
				c_CTalk.m_add(objTarget, 27, -1, -1, -1, -1, -1, -1, -1, -1);
			}
		} else if (objTarget.m_name.compareTo("prisioneiro1") == 0) {
			// cigarros set prisioneiro1's status to 1, the condition m_get checks for the blanket,
			// and the blanket is moved straight from the world into the inventory.
			if (obj.m_name.compareTo("cigarros") == 0) {
				c_Game.m_player.p_dropObject(obj);
				c_CTalk.m_add(objTarget, 25, -1, -1, -1, -1, -1, -1, -1, -1);
				objTarget.m_status = 1;
				c_CObject oC = m_getObject("cobertor");
				c_Game.m_player.p_getObject(oC);
				oC.m_x = -1;
				oC.m_y = -1;
				m_list.p_Remove(oC);
				c_CSound.m_play("reward", -1, 0);
			} else {
				c_CTalk.m_add(m_getObject("prisioneiro1"), 24, -1, -1, -1, -1, -1, -1, -1, -1);
			}
		} else {
			// Any other receiver gets message 24 followed by its own short description.
			c_CDialog.m_add(c_Texts.m_messages[24] + " " + c_Texts.m_shortDesc[objTarget.m_shortDesc] + ".", 1);
		}
		return 0;
	}

	/**
	 * Maps a screen click to an object in m_roomList, using the slot layout m_draw drew. startX
	 * and y2 must be the x and y passed to m_draw for the slots to line up.
	 */
	public static c_CObject m_click(int px, int py, int startX, int y2) {
		// Only clicks inside the 64 px row height, from y2 to y2 + 64 inclusive, are tested.
		if (py >= y2 && py <= y2 + 64) {
			if (m_roomList.p_Count() >= 1) {
				c_Enumerator obj_enumerator = m_roomList.p_ObjectEnumerator();
				while (obj_enumerator.p_HasNext()) {
					c_CObject obj = obj_enumerator.p_NextObject();
					// Slot i accepts px from startX + 70 i + 18 to startX + 70 i + 78. For
					// example, with startX 100 the first slot covers 118 to 178 and the second 188
					// to 248, leaving 10 px between slots.
					if (px >= startX + 18 && px <= startX + 68 + 10) {
						// Objects at -1 are not returned, but they still take up a slot, so the
						// objects after them keep their positions.
						if (obj.m_x != -1 && obj.m_y != -1)
							return obj;
					}
					startX += 70;
				}
				// A click in a gap or past the last slot returns null.
				return null;
			}
		}
		return null;
	}
}
