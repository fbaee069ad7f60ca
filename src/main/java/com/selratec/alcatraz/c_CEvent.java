/*
 * Keeps one shared list of map events and runs them against the player each frame. Each event is a
 * named record holding a tile position, a firing limit, a status, a kind and a countdown. m_update
 * handles kinds 1 and 2, which fire when the player stands on the event's tile.
 * m_updateTimedEvents counts kind 3 timers down once per second and fires them when they reach
 * zero. Actions queue dialog texts, play or stop sounds, change game fields, map tiles or objects,
 * and may add or remove events. p_toString and m_eventsToString write the text format that
 * m_fromString and m_eventsFromString read back.
 */
package com.selratec.alcatraz;

import com.monkey.LangUtil;

class c_CEvent {
	String m_name;
	int m_x;
	int m_y;
	/**
	 * Limit on how often a kind 1 event fires, compared against m_count; 0 means no limit.
	 */
	int m_times;
	int m_status;
	int m_type; // 1=trigger (passar por cima gera a acao) 2=passar por cima alterna o status 3=timed (acao executada quando o tempo acaba)
	/**
	 * Times the event has fired. It is raised when a kind 1 or kind 3 action runs, and m_add
	 * resets it to 0.
	 */
	int m_count;
	/**
	 * Ticks left for a kind 3 event. It drops by one per one-second tick and can go below zero
	 * while a dialog is open.
	 */
	int m_timer;

	public c_CEvent() {
		super();
		m_name = "";
		m_x = 0;
		m_y = 0;
		m_times = 0;
		m_status = 0;
		m_type = 0;
		m_count = 0;
		m_timer = 0;
	}

	/**
	 * Returns the same instance, so new c_CEvent().m_CEvent_new() gives an event with the
	 * constructor's defaults.
	 */
	public final c_CEvent m_CEvent_new() {
		return this;
	}

	/**
	 * Needs exactly eight comma-separated fields, in the order p_toString writes them: name, x, y,
	 * times, status, type, count, timer. Empty input or any other field count returns null.
	 * Numeric fields are trimmed before parsing, but the name is not. For example,
	 * "buraco,3,4,1,0,1,0,0" gives a kind 1 event at tile (3,4) that may fire once.
	 */
	public static c_CEvent m_fromString(String t_str) {
		c_CEvent t_e = null;
		if (t_str.length() < 1) {
			t_e = null;
		} else {
			t_e = (new c_CEvent().m_CEvent_new());
			String[] t_params = bb_std_lang.split(t_str, ",");
			if (bb_std_lang.length(t_params) == 8) {
				t_e.m_name = t_params[0];
				t_e.m_x = LangUtil.parseInt(t_params[1].trim());
				t_e.m_y = LangUtil.parseInt(t_params[2].trim());
				t_e.m_times = LangUtil.parseInt(t_params[3].trim());
				t_e.m_status = LangUtil.parseInt(t_params[4].trim());
				t_e.m_type = LangUtil.parseInt(t_params[5].trim());
				t_e.m_count = LangUtil.parseInt(t_params[6].trim());
				t_e.m_timer = LangUtil.parseInt(t_params[7].trim());
			} else {
				t_e = null;
			}
		}
		return t_e;
	}

	/**
	 * Millisecond time of the last one-second tick; as a static int it starts at 0.
	 */
	static int m_globalTimer;

	/**
	 * Clears the list first, so loading replaces events rather than merging them. A record that
	 * m_fromString rejects returns null and is skipped, as an empty record after a trailing ':'
	 * would be.
	 */
	public static int m_eventsFromString(String t_str) {
		String[] t_params = bb_std_lang.split(t_str, ":");
		m_list.p_Clear();
		for (int t_f = 0; t_f < bb_std_lang.length(t_params); t_f = t_f + 1) {
			c_CEvent t_e = m_fromString(t_params[t_f]);
			if (t_e != null) {
				m_list.p_AddLast2(t_e);
			}
		}
		return 0;
	}

	static c_List2 m_list;

	/**
	 * Appends an event with count 0. The type parameter comes before times, and t_time becomes
	 * m_timer. For example, m_add("tetano01", -1, -1, 3, 1, 0, 15) makes a kind 3 event that fires
	 * after 15 ticks.
	 */
	public static int m_add(String t_name, int t_x, int t_y, int t_type, int t_times, int t_status,
			int t_time) {
		c_CEvent t_e = (new c_CEvent().m_CEvent_new());
		t_e.m_name = t_name;
		t_e.m_x = t_x;
		t_e.m_y = t_y;
		t_e.m_times = t_times;
		t_e.m_type = t_type;
		t_e.m_status = t_status;
		t_e.m_timer = t_time;
		t_e.m_count = 0;
		m_list.p_AddLast2(t_e);
		return 0;
	}

	/**
	 * Does nothing unless the player's m_state is 0. Kind 3 events are left to
	 * m_updateTimedEvents.
	 */
	public static int m_update() {
		if (c_Game.m_player.m_state == 0) {
			// Divides by 64 and truncates to get a tile index, so x = 130 gives tile 2, as does
			// any x from 128 to 191.
			int t_posX = (int) (c_Game.m_player.m_x / 64.0F);
			int t_posY = (int) (c_Game.m_player.m_y / 64.0F);
			c_Enumerator2 t_iter = m_list
					.p_ObjectEnumerator();
			while (t_iter.p_HasNext()) {
				c_CEvent t_e = t_iter.p_NextObject();
				if (t_e.m_type == 1) {
					// The event fires when the player is on its tile, or when it sits at (-1,-1),
					// which matches every position. It also needs times to be 0 or count to be
					// below times. With times 0 it fires on every frame the player stays on the
					// tile.
					if ((((t_posX == t_e.m_x) && (t_posY == t_e.m_y))
							|| ((t_e.m_x == -1)
							&& (t_e.m_y == -1)))
							&& ((t_e.m_times == 0)
							|| (t_e.m_count < t_e.m_times))) {
						// The count rises before the name is looked up, so a name that matches no
						// branch still uses up a firing.
						t_e.m_count = t_e.m_count + 1;
						String t_eventName = t_e.m_name;
						// cada etapa testa um nome de evento; break encerra a busca
						int t_branch = 0;
						// This loop runs at most once. The first branch whose name matches runs
						// its action and breaks, and an unmatched name reaches the final break.
						while (true) {
							if (t_branch == 0) {
								if (t_eventName.compareTo("fantasma") == 0) {
									c_CDialog.m_add(
											c_Texts.m_messages[210], 1);
									break;
								}
								t_branch = 1;
							}
							if (t_branch == 1) {
								if (t_eventName.compareTo("escritorio") == 0) {
									c_CDialog.m_add(
											c_Texts.m_messages[157], 1);
									break;
								}
								t_branch = 2;
							}
							if (t_branch == 2) {
								if (t_eventName.compareTo("level3") == 0) {
									c_Game.m_lastAction = 999;
									break;
								}
								t_branch = 3;
							}
							if (t_branch == 3) {
								if (t_eventName.compareTo("alavancas") == 0) {
									c_CDialog.m_add(
											c_Texts.m_messages[137], 1);
									break;
								}
								t_branch = 4;
							}
							if (t_branch == 4) {
								if (t_eventName.compareTo("desabamento") == 0) {
									c_Debris.m_init();
									c_Game.m_gameState = 11;
									break;
								}
								t_branch = 5;
							}
							if (t_branch == 5) {
								if (t_eventName.compareTo("flood") == 0) {
									c_CDialog.m_add(
											c_Texts.m_messages[122], 1);
									break;
								}
								t_branch = 6;
							}
							if (t_branch == 6) {
								if (t_eventName.compareTo("prego") == 0) {
									// Sets infected to 1 and schedules three stages for
									// m_updateTimedEvents, due after 15, 30 and 60 ticks.
									c_CDialog.m_add(
											c_Texts.m_messages[102], 1);
									m_add("tetano01",
											-1, -1, 3, 1,
											0, 15);
									m_add("tetano02",
											-1, -1, 3, 1,
											0, 30);
									m_add("tetano03",
											-1, -1, 3, 1,
											0, 60);
									c_Game.m_player.m_infected = 1;
									break;
								}
								t_branch = 7;
							}
							if (t_branch == 7) {
								if (t_eventName.compareTo("buraco") == 0) {
									c_CDialog.m_add(
											c_Texts.m_messages[101], 1);
									break;
								}
								t_branch = 8;
							}
							if (t_branch == 8) {
								if (t_eventName.compareTo("desabamento") == 0) {
									c_CDialog.m_add(
											c_Texts.m_messages[99], 1);
									break;
								}
								t_branch = 9;
							}
							if (t_branch == 9) {
								if (t_eventName.compareTo("stop_fire") == 0) {
									if (c_CSound.m_isPlaying("fire")
											== 1) {
										c_CSound.m_stop("fire");
									}
									break;
								}
								t_branch = 10;
							}
							if (t_branch == 10) {
								if (t_eventName.compareTo("fogo") == 0) {
									// Starts the fire sound only while map tile (7,16) holds 17,
									// and only if it is not already playing.
									if (c_Map2.m_getTile(7,
											16) == 17) {
										if (c_CSound.m_isPlaying("fire")
												!= 1) {
											c_CSound.m_play("fire",
													31, 1);
										}
									}
									break;
								}
								t_branch = 11;
							}
							if (t_branch == 11) {
								if (t_eventName.compareTo("camera") == 0) {
									if (c_Game.m_cameraActive
											!= 0) {
										c_CSound.m_play("alarme",
												-1, 0);
										c_CDialog.m_add(
												c_Texts.m_messages[83],
												0);
										c_Game.m_lastAction = 666;
									}
									break;
								}
								t_branch = 12;
							}
							if (t_branch == 12) {
								if (t_eventName.compareTo("carcereiro") == 0) {
									c_CObject t_obj = c_Objects.m_getObject("carcereiro");
									if (t_obj != null) {
										if (c_Game.m_player.m_roupa
												== 0) {
											c_CTalk.m_add(t_obj,
													29,
													-1,
													-1,
													-1,
													-1,
													-1,
													-1,
													-1,
													-1);
											c_Game.m_lastAction = 666;
											c_CDialog.m_add(
													c_Texts.m_messages[85],
													0);
										}
									}
									break;
								}
								t_branch = 13;
							}
							if (t_branch == 13) {
								if (t_eventName.compareTo("guarda") == 0) {
									c_CObject t_obj1 = c_Objects.m_getObject("guarda3");
									if (t_obj1 != null) {
										if (c_Game.m_player.m_roupa
												== 0) {
											c_CTalk.m_add(t_obj1,
													29,
													-1,
													-1,
													-1,
													-1,
													-1,
													-1,
													-1,
													-1);
											c_Game.m_lastAction = 666;
											c_CDialog.m_add(
													c_Texts.m_messages[33],
													0);
										}
									}
									break;
								}
								t_branch = 14;
							}
							if (t_branch == 14) {
								if (t_eventName.compareTo("aviso_cachorro")
										== 0) {
									c_CDialog.m_add(
											c_Texts.m_messages[79], 1);
									break;
								}
								t_branch = 15;
							}
							if (t_branch == 15) {
								if (t_eventName.compareTo("dog") == 0) {
									c_CObject t_o = c_Game.m_player.p_hasObjectByName("osso");
									if (t_o != null) {
										bb_std_lang.print(
												"jogador tem o osso!");
										c_Game.m_player.p_dropObject(t_o);
										c_CDialog.m_add(
												c_Texts.m_messages[75],
												0);
										c_Game.m_lastAction = 666;
										c_CSound.m_play("bark",
												-1, 0);
									}
									break;
								}
								t_branch = 16;
							}
							if (t_branch == 16) {
								if (t_eventName.compareTo("aviso_luz") == 0) {
									if (c_Game.m_player.p_hasFlashLight()
											== 0) {
										c_CDialog.m_add(
												c_Texts.m_messages[27], 1);
									}
									break;
								}
								t_branch = 17;
							}
							if (t_branch == 17) {
								if (t_eventName.compareTo("aviso_guarda")
										== 0) {
									c_CDialog.m_add(
											c_Texts.m_messages[32], 1);
									break;
								}
								t_branch = 18;
							}
							if (t_branch == 18) {
								if (t_eventName.compareTo("andar_escuro")
										== 0) {
									if (c_Game.m_player.p_hasFlashLight()
											== 0) {
										c_CDialog.m_add(
												c_Texts.m_messages[53], 0);
										c_Game.m_lastAction = 666;
									}
									break;
								}
								t_branch = 19;
							}
							if (t_branch == 19) {
								if (t_eventName.compareTo("alarme_laser")
										== 0) {
									c_CObject t_obj2 = c_Objects.m_getObject("alarme2");
									if (t_obj2 != null) {
										if (t_obj2.m_status == 1) {
											c_CSound.m_play("alarme",
													-1, 0);
											c_CDialog.m_add(
													c_Texts.m_messages[73],
													0);
											c_Game.m_lastAction = 666;
										}
									}
									break;
								}
								t_branch = 20;
							}
							if (t_branch == 20) {
								if (t_eventName.compareTo(
										"alarme_eletronico")
										== 0) {
									c_CObject t_obj3 = c_Objects.m_getObject("alarme");
									if (t_obj3 != null) {
										if (t_obj3.m_status == 1) {
											c_CSound.m_play("alarme",
													-1, 0);
											c_CDialog.m_add(
													c_Texts.m_messages[71],
													0);
											c_Game.m_lastAction = 666;
										}
									}
									break;
								}
								t_branch = 21;
							}
							if (t_branch == 21) {
								if (t_eventName.compareTo(
										"cadeira_eletrica")
										== 0) {
									c_CSound.m_play("shock", -1,
											0);
									c_CDialog.m_add(
											c_Texts.m_messages[65], 0);
									c_Game.m_lastAction = 666;
									break;
								}
								t_branch = 22;
							}
							if (t_branch == 22) {
								if (t_eventName.compareTo("banheiro") == 0) {
									c_CDialog.m_add(
											c_Texts.m_messages[68], 1);
									break;
								}
								t_branch = 23;
							}
							if (t_branch == 23) {
								if (t_eventName.compareTo("cozinha") == 0) {
									c_CDialog.m_add(
											c_Texts.m_messages[69], 1);
									break;
								}
								t_branch = 24;
							}
							if (t_branch == 24) {
								if (t_eventName.compareTo("lavanderia") == 0) {
									c_CDialog.m_add(
											c_Texts.m_messages[70], 1);
									break;
								}
								t_branch = 25;
							}
							if (t_branch == 25) {
								if (t_eventName.compareTo("refeitorio") == 0) {
									c_CDialog.m_add(
											c_Texts.m_messages[88], 1);
									break;
								}
								t_branch = 26;
							}
							if (t_branch == 26) {
								if (t_eventName.compareTo("enfermaria") == 0) {
									c_CDialog.m_add(
											c_Texts.m_messages[89], 1);
									break;
								}
								t_branch = 27;
							}
							if (t_branch == 27) {
								if (t_eventName.compareTo(
										"control_room") == 0) {
									c_CDialog.m_add(
											c_Texts.m_messages[90], 1);
									break;
								}
								t_branch = 28;
							}
							break;
						}
					}
				} else if (t_e.m_type == 2) {
					// Kind 2 needs the exact tile, so (-1,-1) is not a wildcard here. This branch
					// never changes m_count, so the status flips on every call while the player
					// stays on the tile: 0, 1, 0 over three frames.
					if ((t_posX == t_e.m_x) && (t_posY == t_e.m_y)) {
						if ((t_e.m_times == 0)
								|| (t_e.m_count <= t_e.m_times)) {
							t_e.m_status = 1 - t_e.m_status;
						}
					}
				}
			}
		}
		return 0;
	}

	/**
	 * Writes the fields in the order m_fromString reads them, with no trailing comma. A name
	 * containing ',' or ':' would shift the fields when read back.
	 */
	public final String p_toString() {
		String t_str = "" + this.m_name + ",";
		t_str = t_str + (String.valueOf(this.m_x) + ",");
		t_str = t_str + (String.valueOf(this.m_y) + ",");
		t_str = t_str + (String.valueOf(this.m_times) + ",");
		t_str = t_str + (String.valueOf(this.m_status) + ",");
		t_str = t_str + (String.valueOf(this.m_type) + ",");
		t_str = t_str + (String.valueOf(this.m_count) + ",");
		t_str = t_str + String.valueOf(this.m_timer);
		return t_str;
	}

	/**
	 * Each record is followed by ':', so two events give "a,…:b,…:" and an empty list gives "".
	 */
	public static String m_eventsToString() {
		String t_str = "";
		c_Enumerator2 t_iter = m_list.p_ObjectEnumerator();
		while (t_iter.p_HasNext()) {
			c_CEvent t_e = t_iter.p_NextObject();
			t_str = t_str + (t_e.p_toString() + ":");
		}
		return t_str;
	}

	public static int m_clear() {
		m_list.p_Clear();
		return 0;
	}

	/**
	 * Removes every event whose name matches exactly.
	 */
	public static int m_removeEvent(String t_name) {
		c_Enumerator2 t_iter = m_list.p_ObjectEnumerator();
		while (t_iter.p_HasNext()) {
			c_CEvent t_e = t_iter.p_NextObject();
			if (t_e.m_name.compareTo(t_name) == 0) {
				m_list.p_Remove3(t_e);
			}
		}
		return 0;
	}

	/**
	 * Skipped entirely while gameState is 15. The fuse sound check runs on every call, but timers
	 * move only on a tick.
	 */
	public static int m_updateTimedEvents() {
		if (c_Game.m_gameState != 15) {
			int t_updateTime = 0;
			int t_posX = (int) (c_Game.m_player.m_x / 64.0F);
			int t_posY = (int) (c_Game.m_player.m_y / 64.0F);
			// Only one tick happens per call. With m_globalTimer at 1000 and the clock at 3500,
			// timers drop by one, not two, and 3500 becomes the new reference.
			if (bb_math.g_Abs(bb_app.g_Millisecs() - m_globalTimer) >= 1000) {
				t_updateTime = 1;
				m_globalTimer = bb_app.g_Millisecs();
			}
			c_Enumerator2 t_iter = m_list.p_ObjectEnumerator();
			while (t_iter.p_HasNext()) {
				c_CEvent t_e = t_iter.p_NextObject();
				if (t_e.m_type == 3) {
					// The looping fuse sound plays while lit dynamite (status 1) lies on the
					// player's tile or is carried. It stops only when the dynamite is neither on
					// the map nor carried.
					if (t_e.m_name.compareTo("dinamite_pavio") == 0) {
						c_CObject t_d = c_Objects.m_getObject("dinamite");
						if (t_d != null) {
							if (t_d.m_x == t_posX) {
								if (t_d.m_y == t_posY) {
									if (t_d.m_status == 1) {
										if (c_CSound.m_isPlaying("dinamite")
												== 0) {
											c_CSound.m_play("dinamite",
													-1, 0);
										}
									}
								}
							}
						} else {
							c_CObject t_d1 = c_Game.m_player.p_hasObjectByName("dinamite");
							if (t_d1 != null) {
								if (t_d1.m_status == 1) {
									if (c_CSound.m_isPlaying("dinamite")
											== 0) {
										c_CSound.m_play("dinamite",
												-1, 0);
									}
								}
							} else {
								if (c_CSound.m_isPlaying("dinamite")
										!= 0) {
									c_CSound.m_stop("dinamite");
								}
							}
						}
					}
					if (t_updateTime == 1) {
						bb_std_lang.print("atualizando tempo de "
								+ (t_e.m_name + " tempo:"
								+ String.valueOf(t_e.m_timer)));
						// Every kind 3 event loses one per tick, including events that have
						// already fired.
						t_e.m_timer = t_e.m_timer - 1;
						bb_std_lang.print("tempo novo:"
								+ String.valueOf(t_e.m_timer));
						// Firing waits until no dialog is open. Fired events other than the
						// dynamite pair stay in the list and pass this test on every later tick.
						// The tetano stages therefore act only once, because each one checks
						// infected.
						if (t_e.m_timer <= 0 && c_CDialog.m_state == 0) {
							t_e.m_count = t_e.m_count + 1;
							String t_eventName = t_e.m_name;
							int t_branch = 0;
							while (true) {
								if (t_branch == 0) {
									if (t_eventName.compareTo(
											"dinamite_explode")
											== 0) {
										if (c_CSound.m_isPlaying("dinamite")
												!= 0) {
											c_CSound.m_stop("dinamite");
										}
										// If the dynamite is carried, the result is curLevel 1 and
										// lastAction 666, and the map is untouched. Otherwise the
										// map object explodes and its tile is set to 2.
										c_CObject t_carried = c_Game.m_player.p_hasObjectByName("dinamite");
										if (t_carried != null) {
											c_Game.m_lastAction = 666;
											c_Game.m_curLevel = 1;
											c_CDialog.m_add(
													c_Texts.m_messages[109],
													0);
											c_CSound.m_play("explosion",
													-1, 0);
										} else {
											c_CObject t_o = c_Objects.m_getObject("dinamite");
											if (t_o != null) {
												c_Explosion.m_start(t_o.m_x,
														t_o.m_y);
												c_Map2.m_setTile(t_o.m_x,
														t_o.m_y,
														2);
												// Standing on the blast tile gives the same result
												// as carrying the dynamite. Otherwise the position
												// picks extra effects: (9,9) sets tile (9,8) to 2
												// and removes "pedras"; x 19 with y 10 or 12 sets
												// portao1 and portao2 to status 1; (6,17) sets tile
												// (6,16) to 2 and removes "esqueleto".
												if ((t_posX == t_o.m_x)
														&& (t_posY == t_o.m_y)) {
													c_Game.m_lastAction = 666;
													c_CDialog.m_add(
															c_Texts.m_messages[113],
															0);
													c_Game.m_curLevel = 1;
												} else {
													if ((t_o.m_x == 9)
															&& (t_o.m_y == 9)) {
														c_Map2.m_setTile(9,
																8,
																2);
														c_Objects.m_list.p_Remove(t_o);
														c_Objects.m_list.p_Remove(c_Objects.m_getObject("pedras"));
														c_CDialog.m_add(
																c_Texts.m_messages[110],
																1);
													}
													if (t_o.m_x == 19) {
														if ((t_o.m_y == 10)
																|| (t_o.m_y == 12)) {
															c_Objects.m_getObject("portao1").m_status = 1;
															c_Objects.m_getObject("portao2").m_status = 1;
															c_Objects.m_list.p_Remove(t_o);
														}
													}
													if (t_o.m_x == 6) {
														if (t_o.m_y == 17) {
															c_Map2.m_setTile(6,
																	16,
																	2);
															c_CObject t_obj = c_Objects.m_getObject("esqueleto");
															c_Objects.m_list.p_Remove(t_obj);
															c_CDialog.m_add(
																	c_Texts.m_messages[114],
																	1);
															c_Objects.m_list.p_Remove(t_o);
														}
													}
												}
											}
										}
										// Both dynamite events are removed after every outcome,
										// which stops the fuse check and this countdown.
										m_removeEvent(
												"dinamite_explode");
										m_removeEvent(
												"dinamite_pavio");
										break;
									}
									t_branch = 1;
								}
								if (t_branch == 1) {
									// Each stage acts only when infected holds the previous
									// stage's value: 1 becomes 2, then 3, and the last stage sets
									// 0 with curLevel 1 and lastAction 666.
									if (t_eventName.compareTo("tetano01")
											== 0) {
										if (c_Game.m_player.m_infected
												== 1) {
											c_Game.m_player.m_infected = 2;
											c_CDialog.m_add(
													c_Texts.m_messages[103],
													1);
										}
										break;
									}
									t_branch = 2;
								}
								if (t_branch == 2) {
									if (t_eventName.compareTo("tetano02")
											== 0) {
										if (c_Game.m_player.m_infected
												== 2) {
											c_Game.m_player.m_infected = 3;
											c_CDialog.m_add(
													c_Texts.m_messages[104],
													1);
										}
										break;
									}
									t_branch = 3;
								}
								if (t_branch == 3) {
									if (t_eventName.compareTo("tetano03")
											== 0) {
										if (c_Game.m_player.m_infected
												== 3) {
											c_Game.m_player.m_infected = 0;
											c_CDialog.m_add(
													c_Texts.m_messages[105],
													0);
											c_Game.m_lastAction = 666;
											c_Game.m_curLevel = 1;
										}
										break;
									}
									t_branch = 4;
								}
								break;
							}
						}
					}
				}
			}
		}
		return 0;
	}
}
