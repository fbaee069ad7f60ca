/*
 * Holds the player's position, walk animation, brightness, clothing and carried items, and turns
 * all of it into a '#'-separated string and back for saving. Each frame p_update moves the player
 * toward m_dest along the axis chosen by m_state, and on arrival plays a step, fires step events
 * and checks the floor. p_draw then renders the sprite with a bobbing offset and a brightness that
 * fades on dark tiles. Carried items live in the static m_list: p_getObject adds within limits,
 * p_dropObject removes, and p_drawObjects and p_click share one 70-pixel slot layout.
 */
package com.selratec.alcatraz;

import com.monkey.LangUtil;

class c_CPlayer
{
	
	
	float m_x=0;
	float m_y=0;
	int m_mapX=0;
	int m_mapY=0;
	int m_state=0;
	int m_dest=0;
	float m_angle=0;
	int m_color=255;
	int m_roupa=0;
	int m_infected=0;
	/**
	 * Static, so one item list is shared by every c_CPlayer. p_fromString and the inventory
	 * methods call it without a null check, so it must exist before they run.
	 */
	static c_List m_list;

	/**
	 * Writes ten fields, then an item count, then the items, each followed by ':'. Nested items
	 * come first, then every top-level item. Example: a box holding two items gives a count of 3
	 * and "sub1:sub2:box:".
	 */
	public final String p_toString(){
		String st = String.valueOf(m_x)+"#"+String.valueOf(m_y)+"#"+String.valueOf(m_mapX)+"#"+String.valueOf(m_mapY)+"#"+String.valueOf(m_state)+"#"+String.valueOf(m_dest)+"#"+String.valueOf(m_angle)+"#"+String.valueOf(m_color)+"#"+String.valueOf(m_roupa)+"#"+String.valueOf(m_infected)+"#";

		int totitens = 0;
		if (m_list!=null){
			totitens = m_list.p_Count();

			//itens e sub itens
			c_Enumerator e1 = m_list.p_ObjectEnumerator();
			while (e1.p_HasNext()) {
				c_CObject obj = e1.p_NextObject();
				// The count adds the contents of each container, so it can exceed
				// m_list.p_Count().
				if (obj.m_objetos!=null && obj.m_objetos.p_Count()>0) totitens += obj.m_objetos.p_Count();
			}

		}else{
			// With a null list, totitens stays 0, so the items section is skipped and m_list is
			// never touched.
			bb_std_lang.print("algo muito errado... a lista de objetos e' nula???");
		}
		
		st += String.valueOf(totitens)+"#";
		
		if (totitens>0){
			
			//busca sub itens
			c_Enumerator e2 = m_list.p_ObjectEnumerator();
			while (e2.p_HasNext()) {
				c_CObject obj = e2.p_NextObject();
				if (obj.m_objetos!=null && obj.m_objetos.p_Count()>0){
					c_Enumerator e3 = obj.m_objetos.p_ObjectEnumerator();
					while (e3.p_HasNext()) {
						c_CObject sobj = e3.p_NextObject();
						st += sobj.p_toString()+":";
					}
				}
			}
			
			//itens normais
			c_Enumerator e4 = m_list.p_ObjectEnumerator();
			while (e4.p_HasNext()) {
				c_CObject obj = e4.p_NextObject();
				st += obj.p_toString()+":";
			}			
				
		}
		
		return st;
	}

	/**
	 * Always returns 0. An empty string, or one with fewer than ten '#' parts, leaves the player
	 * unchanged. Otherwise the fields are overwritten in the order p_toString wrote them.
	 */
	public final int p_fromString(String p){

		if (p.length()<1) return 0;

		bb_std_lang.print("string:"+p);

		String[] vars = bb_std_lang.split(p,"#");
		if (bb_std_lang.length(vars)<10) return 0;

		m_x=LangUtil.parseFloat(vars[0].trim());
		m_y=LangUtil.parseFloat(vars[1].trim());
		m_mapX=LangUtil.parseInt(vars[2].trim());
		m_mapY=LangUtil.parseInt(vars[3].trim());
		m_state=LangUtil.parseInt(vars[4].trim());
		m_dest=LangUtil.parseInt(vars[5].trim());
		m_angle=LangUtil.parseFloat(vars[6].trim());
		m_color=LangUtil.parseInt(vars[7].trim());
		m_roupa=LangUtil.parseInt(vars[8].trim());
		m_infected=LangUtil.parseInt(vars[9].trim());
		
		//limpa itens no jogador
		m_list.p_Clear();
		
		bb_std_lang.print("------------ CRIANDO TUDO NA LISTA DE OBJETOS -------");
		// The count only decides whether to parse. The items actually created come from splitting
		// vars[11] on ':'.
		int numobjs = LangUtil.parseInt(vars[10].trim());
		bb_std_lang.print("numero de objetos:"+vars[10]);
		String[] vars2;
		c_CObject obj=null;
		if (numobjs>0){
			bb_std_lang.print("string de objetos:"+vars[11]);
			vars2 = bb_std_lang.split(vars[11],":");
			for(int f=0;f<bb_std_lang.length(vars2);f++){		
				if (vars2[f].length()>0) bb_std_lang.print("criando objeto:"+vars2[f]);
				// Every piece is first rebuilt into the world list c_Objects.m_list. The next pass
				// moves them to the player by name.
				obj = c_CObject.m_fromString(vars2[f]);
				if (obj!=null){
					c_Objects.m_list.p_AddLast(obj);
					bb_std_lang.print("objeto adicionado a lista de objetos:"+obj.p_toString());			
				}
		
			}	
	
			//pega tudo que foi salvo com jogador
			//e que obviamente esta agora na lista de objetos, removendo...
			bb_std_lang.print("------------ REMOVENDO OBJETOS DA LISTA DE OBJETOS E DANDO PARA JOGADOR -------");
			for(int f=0;f<bb_std_lang.length(vars2);f++){
				// The name is the first comma-separated field of each saved item string.
				String[] vars3 = bb_std_lang.split(vars2[f],",");
				bb_std_lang.print("objeto:"+vars3[0]);
				obj = c_Objects.m_getObject(vars3[0]);
				if (obj!=null){
					m_list.p_AddLast(obj);
					c_Objects.m_removeByName(obj.m_name);
					bb_std_lang.print("objeto adicionado ao jogador e removido da lista de objs:"+obj.p_toString());			
				}				
			}		
	
			
			//verificando duplicidade e removendo
			//isto pq ao salvar, o objeto de dentro e' gravado
			//tambem solto e entra na quantidade de objetos
			bb_std_lang.print("--------- REMOVENDO DUPLICIDADES -----------");
			// p_toString writes nested items as their own entries, so they come back as top-level
			// items too. Here they are removed from the player's list again, leaving them only
			// inside their container.
			c_Enumerator e1 = m_list.p_ObjectEnumerator();
			while (e1.p_HasNext()) {
				c_CObject obj1 = e1.p_NextObject();
				bb_std_lang.print("verificando objeto "+obj1.m_name);
				if (obj1.m_objetos!=null && obj1.m_objetos.p_Count()>0){
					bb_std_lang.print("objeto tem objetos dentro!");
					c_Enumerator e2 = obj1.m_objetos.p_ObjectEnumerator();
					while (e2.p_HasNext()) {
						c_CObject obj2 = e2.p_NextObject();
						bb_std_lang.print("removendo: "+obj2.p_toString());
						m_list.p_Remove(obj2);
					}					
				}	
			}			
			
		}

		

		return 0;
	}


	public final c_CPlayer m_CPlayer_new(){

		return this;
	}
	
	/**
	 * Returns the first item whose name matches exactly, or null.
	 */
	public final c_CObject p_hasObjectByName(String name){
	
		c_Enumerator e2 = m_list.p_ObjectEnumerator();
		while (e2.p_HasNext()) {
			c_CObject obj = e2.p_NextObject();
			if (obj.m_name.compareTo(name)==0) return obj;
		}
	
		return null;
	}
	
	/**
	 * Matches by identity, not by name. Returns 1 after removal, or shows message 1 and returns -1
	 * if the item isn't carried.
	 */
	public final int p_dropObject(c_CObject obj){
	
		c_Enumerator e = m_list.p_ObjectEnumerator();
		while (e.p_HasNext()) {
			c_CObject tempobj = e.p_NextObject();
			if (tempobj==obj){
				m_list.p_Remove(tempobj);
				return 1;
			}
		}

		c_CDialog.m_add(c_Texts.m_messages[1],1);
		return -1;
	}	

	public final int p_hasFlashLight(){

		c_Enumerator e = m_list.p_ObjectEnumerator();
		while (e.p_HasNext()) {
			c_CObject obj = e.p_NextObject();
			if (obj.m_name.compareTo("lanterna")==0 && obj.m_status==1) return 1;
		}

		return 0;
	}
	
	public final int p_draw(float cx, float cy,float shiftx, float shifty){

		// Converts world pixels to screen pixels using a 64-pixel camera tile. Example: m_x=200,
		// cx=2, shiftx=10 gives 200+10-128=82.
		float screenX = m_x+shiftx-cx*64.0F;
		float screenY = m_y+shifty-cy*64.0F;
		// The bob is |sin(angle)|*12, so it stays between 0 and 12 pixels; p_update grows the
		// angle while walking.
		float ofy = (float)Math.sin(m_angle*bb_std_lang.D2R)*12.0F;
		if (ofy<0) ofy=-ofy;

		// Uses last frame's brightness; the adjustment below shows up on the next draw.
		c_IGGraph.m_setColor(m_color,m_color,m_color);
		
		//vê no escuro
		if (p_hasFlashLight()==0 && c_Map2.m_getTile((int)(m_x/64.0F),(int)(m_y/64.0F))==16){
			// Darkens by 32 per frame on tile 16 unless a "lanterna" with status 1 is carried.
			// Example: 255, 223, … 95, then 63, which is clamped to 64.
			if (m_color>64) m_color-=32;
			if (m_color<64) m_color=64; //quanto menor o número, mais escuro fica
			
		}else{
			if (m_color<255) m_color+=32;
			if (m_color>255) m_color=255;
		}		
			
	
		int auxroupa=m_roupa;
		// Any clothing value above 1 draws frame 25; a value of 1 also draws frame 25, and 0 draws
		// frame 24.
		if (auxroupa>1) auxroupa=1;
		
		c_IGGraph.m_drawImage(c_Map2.m_imgTiles,(int)screenX,(int)(screenY-ofy),auxroupa+24);		

		return 0;
		
	}
	
	public final int p_drawObjects(int x,int y){
		int ox = x;
		int oy = y;
		
		c_Enumerator e = m_list.p_ObjectEnumerator();
		while (e.p_HasNext()) {
			c_CObject obj = e.p_NextObject();
			// Icons go left to right, 70 pixels apart, matching the hit test in p_click.
			c_IGGraph.m_drawImage(c_Objects.m_image,ox,oy,obj.m_icon);
			ox+=70;
		}
		
		return 0;
	}

	public final int p_testFloor(){
	
		if (c_Game.m_curLevel==2){
			// Reads c_Game.m_player rather than this instance.
			int tileX = (int)(c_Game.m_player.m_x/64.0F);
			int tileY = (int)(c_Game.m_player.m_y/64.0F);
			int tile = c_Map2.m_getTile(tileX,tileY);
			// Only on level 2: stepping on tile 81 or 82 sets lastAction 666, shows message 213
			// and switches to level 1.
			if (tile==81 || tile==82){
				c_Game.m_lastAction = 666;
				c_CDialog.m_add(c_Texts.m_messages[213],0);
				c_Game.m_curLevel=1;
			}
		}
	
		return 0;
	}

	public final int p_update(){
		
		//################### MOVENDO | ANIMANDO
		
		//_____ ESQUERDA 
		//rodar personagem
		if (m_state==7) {

			if (m_x>m_dest) {
				m_x -= 4.0F*AlcatrazMain.g_mult;
				m_angle += 11.0F*AlcatrazMain.g_mult;
			}else{
				c_CSound.m_play("step",-1,0);
				// Snapping to m_dest absorbs any overshoot when g_mult makes the step uneven.
				m_x = m_dest;
				m_state=0;
				m_angle=0;
				
				//evento ao pisar
				c_CEvent.m_update();
				
				//testa chão
				p_testFloor();
					
			}

			
		//_____ DIREITA		
		}else if (m_state==3) {

			//rodar personagem
			if (m_x<m_dest) {
				m_x += 4.0F*AlcatrazMain.g_mult;
				m_angle += 11.0F*AlcatrazMain.g_mult;
			}else{
				c_CSound.m_play("step",-1,0);
				m_x = m_dest;
				m_state=0;
				m_angle=0;
				
				//evento ao pisar
				c_CEvent.m_update();	
				
				//testa chão
				p_testFloor();						
				
			}
			
			
		//_____ CIMA		
		}else if (m_state==1) {

			//rodar personagem
			if (m_y>m_dest) {
				m_y -= 4.0F*AlcatrazMain.g_mult;
				m_angle += 11.0F*AlcatrazMain.g_mult;
			}else{
				c_CSound.m_play("step",-1,0);
				m_y = m_dest;
				m_state=0;
				m_angle=0;
				
				//evento ao pisar
				c_CEvent.m_update();	
				
				//testa chão
				p_testFloor();				
				
			}


		//_____ BAIXO			
		}else if (m_state==5) {

			//rodar personagem
			if (m_y<m_dest) {
				m_y += 4.0F*AlcatrazMain.g_mult;
				m_angle += 11.0F*AlcatrazMain.g_mult;
			}else{
				c_CSound.m_play("step",-1,0);
				m_y = m_dest;
				m_state=0;
				m_angle=0;
				
				//evento ao pisar
				c_CEvent.m_update();	
				
				//testa chão
				p_testFloor();				
				
			}
		
		//não rodar
		}else{
			// Any other state counts as standing, so the bob angle is held at 0.
			m_angle=0;
		}
			
		//visibilidade
		if (c_Game.m_curLevel!=3) c_Map2.m_updateVisibility(this);
	
		return 0;
	}

	public final int p_getObject(c_CObject obj){

		// Accepts only while fewer than 4 items are carried and the item weighs under 20. It
		// returns 1 on success. It does not remove the item from c_Objects.m_list.
		if (m_list.p_Count()<4){
			if (obj.m_weight < 20){
				m_list.p_AddLast(obj);
				return 1;
			}else{
				String msg = c_Texts.m_messages[29];
				// A heavy item gets message 29, or about half the time message 28 filled in with
				// the item.
				if (bb_igfunctions.g_Rand(0,100)<50) msg = c_Texts.m_prepareText(c_Texts.m_messages[28],obj,null);
				c_CDialog.m_add(msg, 1);
				return -1;
			}
		}else{
			c_CDialog.m_add(c_Texts.m_messages[4],1);
			return -1;
		}
	}

	public final int p_hasObject(c_CObject obj){

		c_Enumerator e = m_list.p_ObjectEnumerator();
		while (e.p_HasNext()) {
			c_CObject tempobj = e.p_NextObject();
			if (tempobj == obj) return 1;
		}

		return 0;
	}

	public final c_CObject p_click(int mouseX,int mouseY,int startX,int startY){

		// The inventory row spans startY to startY+64 inclusive.
		if (mouseY<startY || mouseY>startY+64) return null;

		if (m_list.p_Count()<1) return null;

		c_Enumerator e = m_list.p_ObjectEnumerator();
		while (e.p_HasNext()) {
			c_CObject obj = e.p_NextObject();
			// Each slot is 70 pixels wide with a 64-pixel hit area starting 2 pixels in. Example:
			// startX=10, mouseX=85 misses slot 0 (12–76) and hits slot 1 (82–146).
			if (mouseX>=startX+2 && mouseX<=startX+66) return obj;
			startX+=70;
			
		}
		
		return null;
	}

	
	
	
	
}
