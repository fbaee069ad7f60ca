/*
 * Shows a conversation with an object: a greeting, up to four questions and matching replies. The
 * singleton m_talk and static fields share the state. m_add fills the texts, opens the box and
 * sets game state 3. m_update animates the scale through states 0 closed, 1 opening, 2 visible and
 * 3 closing, and restores game state 2 when fully closed. m_click chooses a question, shows its
 * reply and closes on the next click, with special outcomes for a few object names.
 */
package com.selratec.alcatraz;

class c_CTalk
{
	
	c_CObject m_obj=null;
	String m_greeting="";
	/**
	 * Question f pairs with reply f. An empty string marks an unused slot, which m_draw and
	 * m_click skip.
	 */
	String[] m_question=bb_std_lang.stringArray(4);
	String[] m_reply=bb_std_lang.stringArray(4);
	static float m_scale=0;
	static c_IGImage m_image;
	static int m_state=0; //0:fechado 1:abrindo 2:visivel 3:fechando
	/**
	 * -1 shows the greeting and questions; 0 to 3 shows that reply.
	 */
	static int m_curReply=0;
	static int m_numAnswers=0;
	static c_CTalk m_talk;
	
	public final c_CTalk m_CTalk_new()
	{
		return this;
	}
	
	/**
	 * Any negative index leaves its slot empty. Only questions count toward m_numAnswers. Example:
	 * q1=5 and the rest -1 gives one answer.
	 */
	public static int m_add(c_CObject obj,int text,int q1,int q2,int q3,int q4,int r1,int r2,int r3,int r4){
	
		c_CTalk.m_talk.m_obj = obj;
		
		c_CTalk.m_talk.m_greeting = c_Texts.m_falas[(text)];
		
		c_CTalk.m_numAnswers = 0;
		
		//q1
		if (q1>=0){
			c_CTalk.m_talk.m_question[0] = c_Texts.m_falas[(q1)];
			c_CTalk.m_numAnswers+=1;
		}else{
			c_CTalk.m_talk.m_question[0] = "";
		}
		
		//q2
		if (q2>=0){
			c_CTalk.m_talk.m_question[1] = c_Texts.m_falas[(q2)];
			c_CTalk.m_numAnswers+=1;
		}else{
			c_CTalk.m_talk.m_question[1] = "";
		}	
		
		//q3
		if (q3>=0){
			c_CTalk.m_talk.m_question[2] = c_Texts.m_falas[(q3)];
			c_CTalk.m_numAnswers+=1;
		}else{
			c_CTalk.m_talk.m_question[2] = "";
		}

		//q4
		if (q4>=0){
			c_CTalk.m_talk.m_question[3] = c_Texts.m_falas[(q4)];
			c_CTalk.m_numAnswers+=1;
		}else{
			c_CTalk.m_talk.m_question[3] = "";
		}

		//r1
		if (r1>=0){
			c_CTalk.m_talk.m_reply[0] = c_Texts.m_falas[(r1)];
		}else{
			c_CTalk.m_talk.m_reply[0] = "";
		}		

		//r2
		if (r2>=0){
			c_CTalk.m_talk.m_reply[1] = c_Texts.m_falas[(r2)];
		}else{
			c_CTalk.m_talk.m_reply[1] = "";
		}		

		//r3
		if (r3>=0){
			c_CTalk.m_talk.m_reply[2] = c_Texts.m_falas[(r3)];
		}else{
			c_CTalk.m_talk.m_reply[2] = "";
		}		

		//r4
		if (r4>=0){
			c_CTalk.m_talk.m_reply[3] = c_Texts.m_falas[(r4)];
		}else{
			c_CTalk.m_talk.m_reply[3] = "";
		}
		
		c_CTalk.m_curReply=-1;
		
		c_CTalk.m_state=1; //abrir
		c_Game.m_gameState = 3;
		
		return 0;
		
	}
	
	public static int m_draw()
	{
		if (c_CTalk.m_state>0) {
			// Horizontal scale and alpha follow the same value, so the box widens and fades in
			// together.
			c_IGGraph.m_setScale(c_CTalk.m_scale,1.0F);
			c_IGGraph.m_setAlpha(c_CTalk.m_scale);
			c_IGGraph.m_drawImage(c_CDialog.m_image,136,110,0);
			c_IGGraph.m_drawImage(c_Objects.m_image,146,118,c_CTalk.m_talk.m_obj.m_icon);
			if (m_curReply==-1) {
				AlcatrazMain.g_drawWrappedText(222,126,400,c_CTalk.m_talk.m_greeting, 1.1F);
				// Questions are hidden while closing; rows are 50 pixels apart from y=276.
				if (c_CTalk.m_numAnswers>0 && c_CTalk.m_state!=3) {
					c_IGGraph.m_drawImage(c_CTalk.m_image,136,260,0);
					for (int f=0;f<=3;f++){
						if (c_CTalk.m_talk.m_question[f].compareTo("")!=0) {
							c_IGGraph.m_drawRect(161.0F,284+(f*50),8.0F,8.0F);
							c_IGGraph.m_drawText(c_CTalk.m_talk.m_question[f],176.0F,276+(f*50));
						}
					}
				}
			}else{
				AlcatrazMain.g_drawWrappedText(222,126,400,c_CTalk.m_talk.m_reply[(m_curReply)], 1.1F);
			}
		}
		// Reset even when nothing is drawn, so later drawing isn't scaled or faded.
		c_IGGraph.m_setAlpha(1.0F);
		c_IGGraph.m_setScale(1.0F,1.0F);
		return 0;
	}
	
		
	public static int m_load() {
		if( c_CTalk.m_image!=null ) c_CTalk.m_image.p_Discard();
		c_CTalk.m_image = c_IGGraph.m_loadImage("talk.png", 0);
		return 0;
	}
	
	public static int m_update()
	{
		
		if (c_CTalk.m_state==1){ //abrindo
			c_CTalk.m_curReply=-1; //não responde nada ainda...
			if (c_CTalk.m_scale<0.99F) {
				// Eases in by a quarter of the remaining gap per frame: 0, 0.25, 0.4375, … until
				// it reaches 0.99, then snaps to 1.
				c_CTalk.m_scale += (1.0F-c_CTalk.m_scale)*0.25F*AlcatrazMain.g_mult;
			}else{
				c_CTalk.m_scale = 1.0F;
				c_CTalk.m_state=2; //aberto/visível
			}
			
		}else if (c_CTalk.m_state==3){ //fechando
			if (c_CTalk.m_scale>0.01F) {
				// Shrinks by a quarter per frame until 0.01 or less, then snaps shut and hands
				// control back with game state 2.
				c_CTalk.m_scale -= c_CTalk.m_scale*0.25F*AlcatrazMain.g_mult;
			}else{
				c_CTalk.m_scale = 0.0F;
				c_CTalk.m_state=0; //fechado
				c_CTalk.m_curReply=-1; //não responde nada ainda...
				c_Game.m_gameState = 2;
			}
		}
		
		return 0;
	}
	
	/**
	 * Returns -1 unless the box is fully visible, so clicks while opening or closing are ignored.
	 */
	public static int m_click(int mouseX,int mouseY){
		if (c_CTalk.m_state==2){
			// With no questions, or with a reply already showing, any click starts the closing
			// animation.
			if (c_CTalk.m_numAnswers==0 || c_CTalk.m_curReply>-1) {
				if( c_CTalk.m_state<3 ) c_CTalk.m_state = 3;
				if (c_CTalk.m_talk.m_obj.m_name.compareTo("guarda2")==0){
					c_Game.m_lastAction=666;
					c_CDialog.m_add(c_Texts.m_messages[33],0);
					
				}
				
			}else{
				
				int selResp=-1;
				for (int f=0;f<=3;f++){
					// Hit boxes are x 176–646 and y 268+50f to 300+50f, which don't overlap, so at
					// most one row matches.
					if (mouseX>=176 && mouseX<=646 && mouseY>=268+f*50 && mouseY<=300+f*50 && c_CTalk.m_talk.m_question[f].compareTo("")!=0) {
						selResp=f;
						c_CSound.m_play("action",-1,0);
					}
				}
				if (selResp!=-1) c_CTalk.m_curReply = selResp;
				
				//verifica se selecionou pergunta correta
				if (c_CTalk.m_talk.m_obj.m_name.compareTo("capitao")==0){
				
					// Question 3 to a "capitao" with non-zero status hides the box at once,
					// without the closing animation. It starts a fade to state 18 with ending text
					// 150, and saves the config.
					if (selResp==3 && c_CTalk.m_talk.m_obj.m_status!=0){
						
						c_CTalk.m_state=0; //fecha o paper
						
						//salva o jogo automaticamente no fim da fase
						c_Game.m_fadeAlpha = 0.0F;
						c_Game.m_gameState = 4;
						c_Game.m_nextState = 18;
						c_Game.m_endingText = 150;
						c_TextInput.m_text = "";
						c_Game.m_saveConfig(1,0);
						return 0;
										
					}
					
				}else if (c_CTalk.m_talk.m_obj.m_name.compareTo("guarda1")==0){
					
					// Question 3 to "guarda1" sets its status to 2 and moves it to -1,-1 before
					// removing it. It drops "comida" at 15,13 and "chaves" at 13,13, and sets tile
					// 13,13 to 1.
					if (selResp==3) {
						c_CTalk.m_talk.m_obj.m_status=2;
						// The box closes with animation while the selected reply is shown.
						c_CTalk.m_state=3; //fecha o paper
						c_CTalk.m_talk.m_obj.m_x=-1;
						c_CTalk.m_talk.m_obj.m_y=-1;						
						c_CObject tempobj = new c_CObject().m_CObject_new();
						tempobj.m_name="comida";
						tempobj.m_icon=7;
						tempobj.m_description=8;
						tempobj.m_shortDesc=8;
						tempobj.m_size=1;
						tempobj.m_weight=1;
						tempobj.m_inside=0;
						tempobj.m_objetos=null;
						tempobj.m_maxSize=0;
						tempobj.m_status=0;
						tempobj.m_x=(15);
						tempobj.m_y=(13);
						tempobj.m_usedOn=0;
						c_Objects.m_list.p_AddLast(tempobj); //add comida
						c_Map2.m_setTile(13,13,1);
						c_Objects.m_list.p_Remove(c_CTalk.m_talk.m_obj); //remove o guarda do mapa
						
						tempobj = new c_CObject().m_CObject_new();
						tempobj.m_name="chaves";
						tempobj.m_icon=5;
						tempobj.m_description=6;
						tempobj.m_shortDesc=6;
						tempobj.m_size=1;
						tempobj.m_weight=1;
						tempobj.m_inside=0;
						tempobj.m_objetos=null;
						tempobj.m_maxSize=0;
						tempobj.m_status=0;
						tempobj.m_x=13;
						tempobj.m_y=13;
						tempobj.m_usedOn=1;
						c_Objects.m_list.p_AddLast(tempobj);
						c_CDialog.m_add(c_Texts.m_messages[17],1);
						c_CSound.m_play("reward",-1,0);
					}

					if (selResp!=-1) c_CTalk.m_curReply = selResp;
					
				}else{ //apenas segue conversa dai em diante...
					if (selResp!=-1) c_CTalk.m_curReply = selResp;
				}
			}
			return 0;
		}

		return -1;
	}
	
}
