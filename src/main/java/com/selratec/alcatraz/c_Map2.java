/*
 * Holds a 32 by 32 grid of rooms and draws it as 64-pixel cells seen through a camera that follows
 * the player, with animated lamps, fire and, on level 3, waves and clouds. m_update advances the
 * animation timers each frame. m_updateVisibility casts rays from the player that raise each
 * room's visibility, and m_drawMap uses that value to skip or darken cells. m_getPos and m_click
 * repeat the camera maths to turn a screen point back into a cell. m_toString and m_fromString
 * save and restore the whole grid as one colon-separated string.
 */
package com.selratec.alcatraz;

import com.monkey.LangUtil;

class c_Map2
{
  static int m_WIDTH=0;
  static int m_HEIGHT=0;
  /**
   * Flat grid of 1024 rooms, cell x,y at index x+y*32; a null entry is an empty cell, which
   * m_getTile reports as -1 and m_click as 0.
   */
  static c_Room [] m_data;
  static c_IGImage m_imgTiles=null;
  static c_IGImage m_imgFireAnim=null;
  /**
   * m_anim2 flips between 0 and 1 every 200 ms for two-frame tiles; m_anim3 runs 0..15 every 25 ms
   * and picks the fire frame.
   */
  static int m_anim2=0;
  static int m_timer2=0;
  static int m_anim3=0;
  static int m_timer3=0;
  /**
   * Exactly three clouds, indexes 0..2, moved by m_updateWaves and drawn by m_drawWaves.
   */
  static c_Cloud [] m_nuvem;
  /**
   * Phase in degrees; its sine bobs the two wave strips up to 2 px in opposite directions.
   */
  static float m_wave1Angle=0;
  static float m_wave1;
  static float m_wave2=0;

  /**
   * Reads the format written by m_toString: "width:height:" then 1024 entries, each "null" or a
   * Room string. An empty string leaves the map untouched. data must already hold 1024 slots.
   */
  public static int m_fromString(String str) {
    if (str.length() < 1) { return 0; }
    // Fields 0 and 1 are the sizes and fields 2..1025 the cells, so each Room string has to fit in
    // one colon-free field.
    String [] tArray = bb_std_lang.split(str,":");
    m_WIDTH = LangUtil.parseInt(tArray[0].trim());
    m_HEIGHT = LangUtil.parseInt(tArray[1].trim());
    for (int fr=2; fr<1026; fr++)
    {
      if (tArray[fr].compareTo("null") == 0) { m_data[fr-2] = null; }
      else { m_data[fr-2] = c_Room.m_fromString(tArray[fr]); }
    }
    return 0;
  }

  public static int m_getTile(int x,int y) {
    // x and y must each be 0..31; the index is not range-checked here.
    return((m_data[(y*32)+x]!=null)?m_data[(y*32)+x].m_tile:-1);
  }
  public static int m_drawWaves(float yOffset) {
float off=(float)Math.sin(m_wave1Angle*bb_std_lang.D2R)*2;
    // Each 512 px strip is drawn twice, at x and x+512, so with its offset kept in -128..0 the
    // pair still reaches at least 896 px.
    c_IGGraph.m_drawImageArea(m_imgTiles,(int)m_wave2,(int)(370-off+yOffset),  0,456,512,15,0);
    c_IGGraph.m_drawImageArea(m_imgTiles,(int)(m_wave2+512),(int)(370-off+yOffset),  0,456,512,15,0);    
    c_IGGraph.m_drawImageArea(m_imgTiles,(int)m_wave1,(int)(373+off+yOffset),  0,418,512,15,0);
    c_IGGraph.m_drawImageArea(m_imgTiles,(int)(m_wave1+512),(int)(373+off+yOffset),  0,418,512,15,0);
//nuvens
for(int n=0; n<=2; n++) {
// Types 0, 1 and 2 pick one of three cloud sprites from the tile sheet; any other type draws
// nothing.
int tipo=m_nuvem[n].m_tipo;
if (tipo == 0) c_IGGraph.m_drawImageArea(m_imgTiles,(int)m_nuvem[n].m_x,(int)m_nuvem[n].m_y, 428,287,141,34,0);
else 
if (tipo == 1) c_IGGraph.m_drawImageArea(m_imgTiles,(int)m_nuvem[n].m_x,(int)m_nuvem[n].m_y, 626,290,106,32,0);
else 
if (tipo == 2) c_IGGraph.m_drawImageArea(m_imgTiles,(int)m_nuvem[n].m_x,(int)m_nuvem[n].m_y, 757,286,119,34,0);
}    
    return 0;
  }
  public static int m_drawMap(c_CPlayer player) {
    // Puts the player at 384,256 on screen, then clamps; for example a player at x=200 gives -184,
    // which is clamped to 0.
    float realCamX = player.m_x-384;
    float realCamY = player.m_y-256;
    if (realCamX > ((m_WIDTH*64)+32)) realCamX = 1056;
    if (realCamX < 0)   		 realCamX = 0;
    if (realCamY <-128)			 realCamY =-128;
    if (realCamY > ((m_HEIGHT*64)+232)) realCamY = 1192;

    // First visible cell, plus a sub-cell shift in -63..0. Example: realCamX=100 gives minX=1 and
    // offX=-36, so cell 1 starts 36 px off the left edge.
    int minX = (int)(realCamX/64);
    int minY = (int)(realCamY/64);

    int offX = (int)(-(realCamX-(minX*64)));
    int offY = (int)(-(realCamY-(minY*64)));
// On level 3 the view does not scroll vertically: rows start at 0 with no shift.
if (c_Game.m_curLevel == 3 ) {offY=0; minY=0;}
//end level 3

    for (int fy=minY; fy<=minY+9; fy++) {
      for (int fx=minX; fx<=minX+13; fx++) {
        if (fx < 0 || fy < 0 || fx >= 32 || fy >= 32) { continue; }
        int aP = fx+(fy*32);
        int bx = offX+((fx-minX)*64);
        int by = offY+((fy-minY)*64);

        if (m_data[aP] != null) {
          // A cell whose visibility is 0 or less is not drawn at all.
          if (m_data[aP].m_visible > 0) {
            int sT = m_data[aP].m_tile;
            c_IGGraph.m_setAlpha(1.0f);


            // These four tiles sit on floor frame 2; tile 7 alternates between frames 7 and 23
            // with m_anim2.
            if (sT == 7 || 
		sT == 23 || 
		sT == 34 || 
		sT == 35) {
              c_IGGraph.m_drawImage(m_imgTiles,bx,by,2);
              if (sT == 7) {
                if (m_anim2 == 0) { c_IGGraph.m_drawImage(m_imgTiles,bx,by,7); }
                else { c_IGGraph.m_drawImage(m_imgTiles,bx,by,23); }
              }
              else { c_IGGraph.m_drawImage(m_imgTiles,bx,by,sT); }
            }
            else if (
		sT == 5 || 
		sT == 6) {
              // Tiles 5 and 6 draw an overlay 32 px up on floor frame 1. While m_cameraActive is 1
              // the frame is m_anim2+sT, so tile 5 alternates 5/6 and tile 6 alternates 6/7;
              // otherwise frame 6 is shown.
              c_IGGraph.m_drawImage(m_imgTiles,bx,by,1);
              if (c_Game.m_cameraActive == 1) {
                c_IGGraph.m_drawImage(m_imgTiles,bx,by-32,m_anim2+sT);
              }
              else {
                c_IGGraph.m_drawImage(m_imgTiles,bx,by-32,6);				//CAMERA OFF
              }
            }
            else if (
		sT == 17 || 
		sT == 18 || 
		sT == 19)
{
              c_IGGraph.m_drawImage(m_imgTiles,bx,by,1);
              // Fire frame m_anim3 is drawn 8 px above the floor.
              c_IGGraph.m_drawImage(m_imgFireAnim,bx,by-8,m_anim3);
            }
            else if (sT == 3 || sT == 4) {
              c_IGGraph.m_drawImage(m_imgTiles,bx,by,1);
              c_IGGraph.m_drawImage(m_imgTiles,bx,by,sT);
            }
            else if (sT > 23 && sT < 32) {
              c_IGGraph.m_drawImage(m_imgTiles,bx,by,1);
              c_IGGraph.m_drawImage(m_imgTiles,bx,by,sT);
            }
            else {
              // With a flashlight, tile 16 is drawn as plain frame 1 only when the player's
              // position divided by 64 equals this exact cell.
              if (c_Game.m_player.p_hasFlashLight() == 1) {
                if (sT == 16) {
                  if (c_Game.m_player.m_x / 64.0f == fx && c_Game.m_player.m_y / 64.0f == fy) {
                    sT = 1;
                  }
                }
              }
              c_IGGraph.m_drawImage(m_imgTiles,bx,by,sT);
            }

            // Partly visible cells are covered by black frame 0 at alpha 1-visible, e.g.
            // visibility 0.6 gives a 0.4 shade; colour and alpha are then put back for the next
            // cell.
            if (m_data[aP].m_visible < 1) {
              c_IGGraph.m_setAlpha(1.0f-m_data[aP].m_visible);
              c_IGGraph.m_setColor(0,0,0);
              c_IGGraph.m_drawImage(m_imgTiles,bx,by,0);
              c_IGGraph.m_setColor(255,255,255);
              c_IGGraph.m_setAlpha(1.0f);
            }
          }
        }
      }
    }

    // The player is drawn after the tile pass and before the explosion pass, so explosions appear
    // over the player.
    player.p_draw(minX,minY,offX,offY);

    for (int fy=minY; fy<=minY+9; fy++) {
      for (int fx=minX; fx<=minX+13; fx++) {
        if (fx < 0 || fy < 0 || fx >= 32 || fy >= 32) { continue; }
        int aP = fx+(fy*32);
        int bx = offX+((fx-minX)*64);
        int by = offY+((fy-minY)*64);

        // An explosion is drawn only when its cell lies inside the visible block.
        if (c_Explosion.m_mapX == fx && c_Explosion.m_mapY == fy) { c_Explosion.m_draw(bx,by); }
      }
    }

    c_IGGraph.m_setColor(255,255,255);
    c_IGGraph.m_setAlpha(1.0f);

//level3 agua
if(c_Game.m_curLevel==3)m_drawWaves(0);
//end water

    return 0;
  }

  public static int m_updateVisibility(c_CPlayer player) {
    // In game states 15 and 16 visibility is left as it is.
    if (c_Game.m_gameState == 15|| c_Game.m_gameState==16) { return 0; }
    int noFrom = 8;
    int noTo = 12;

    // 18 rays, 20 degrees apart, start from the player's centre at x+32,y+32.
    for (float fr=0; fr<360; fr+=20.0f) {
      boolean affected=false; float atDist = 0.0f;
      float visVal = 1.0f;
      // Tiles 8..12 and 14 are lit and then stop the ray. Other cells step 64 px, losing 0.4 past
      // 100 px: distances 0 and 64 get 1.0, 128 gets 0.6, 192 gets 0.2. An empty cell ends the
      // ray. Visibility is only ever raised here.
      while (affected == false) {
        float real_x = (player.m_x+32)+((float)Math.cos(fr*bb_std_lang.D2R)*atDist);
        float real_y = (player.m_y+32)+((float)Math.sin(fr*bb_std_lang.D2R)*atDist);

        int fX = (int)(real_x/64);
        int fY = (int)(real_y/64);
        int aP = fX+(fY*32);
        if (m_data[aP] != null) {
          if ((m_data[aP].m_tile != -1 && m_data[aP].m_tile >= noFrom && m_data[aP].m_tile <= noTo)
              || m_data[aP].m_tile == 14) {
            if (m_data[aP].m_visible < visVal) { m_data[aP].m_visible = visVal; }
            affected=true;
          }
          else {
            if (m_data[aP].m_visible < visVal) { m_data[aP].m_visible = visVal; }
            atDist += 64.0f;
            if (atDist > 100) { visVal-=0.4f; }
            if (atDist > 288.0f || visVal <= 0) { affected=true; }
          }
        }
        else { affected=true; }
      }
    }
    return 0;
  }

  public static int m_loadTiles() {
    // Old images are discarded first so reloading replaces them.
    if (m_imgTiles != null) { m_imgTiles.p_Discard(); }
    if (m_imgFireAnim != null) { m_imgFireAnim.p_Discard(); }
    // Frames are 68x68 and flags 6 strip a one-pixel border on each side, leaving 66x66 cells, the
    // same size as the fire frames.
    m_imgTiles = c_IGGraph.m_loadAnimImage("tiles.png",   68,68,96,6); 
    m_imgFireAnim = c_IGGraph.m_loadAnimImage("fireanim.png",  66,66,16,0);

    return 0;
  }

//water
  public static int m_updateWaves() {
// All wave motion is scaled by g_mult. wave1 moves right and jumps back to -128 once past 0; wave2
// moves left and resets to 0 below -128, so both offsets stay in -128..0.
m_wave1Angle+=8*(AlcatrazMain.g_mult);

    m_wave1+=1.2f*(AlcatrazMain.g_mult);
    if (m_wave1 > 0) m_wave1 = -128;

    m_wave2-=0.5f*(AlcatrazMain.g_mult);
    if (m_wave2 < -128) m_wave2 = 0;

//nuvens
    for (int n = 0; n <= 2; n++) {
       m_nuvem[n].m_x = m_nuvem[n].m_x - m_nuvem[n].m_speed; //Move cloud
       // A cloud past -150 respawns to the right of the rightmost other cloud, at least x=800,
       // plus Rand(200,300). Example: others at 500 and 900 put it at 900 plus 200..300.
       if (m_nuvem[n].m_x < -150) {
          int min = 0;
          for (int n2 = 0; n2 <= 2; n2++) {
             if (n2 != n) { if (m_nuvem[n2].m_x > min) { min = (int)m_nuvem[n2].m_x; } }
          }
          if (min < 800) { min = 800; }
          m_nuvem[n].m_x = bb_igfunctions.g_Rand(200,300) + min;
          m_nuvem[n].m_y = bb_igfunctions.g_Rand(10,150);

          m_nuvem[n].m_speed = bb_random.g_Rnd2(0.3F,0.6F); //0.3 a 0.6
       }
    }
return 0;
  }
//end water

  public static String m_toString() {
    // The output ends with a colon after the last cell; m_fromString reads only fields 0..1025 and
    // never looks past them.
    String str = String.valueOf(m_WIDTH) + ":" + String.valueOf(m_HEIGHT) + ":";
    for (int fr=0;fr<1024; fr++) {
      if (m_data[fr] != null) { str += m_data[fr].p_toString() +":"; }
      else { str += "null:"; }
    }
    return str;
  }

  public static int m_setTile(int x,int y,int tile) {
    // Setting a tile on an empty cell does nothing; x and y must be 0..31.
    if (m_data[(y*32)+x] != null) { m_data[(y*32)+x].m_tile = tile; }
    return 0;
  }

  public static int m_clearMap() {
    for (int f=0; f<1024; f++) {
      m_data[f] = null;
    }
    return 0;
  }

  public static int m_update() {
    // The absolute difference means only a gap above 200 ms, in either direction, advances the
    // frame.
    if (bb_math.g_Abs(bb_app.g_Millisecs()-m_timer2) > 200) {
      m_anim2+=1;
      if (m_anim2 > 1) { m_anim2=0; }
      m_timer2 = bb_app.g_Millisecs();
    }
    if (bb_math.g_Abs(bb_app.g_Millisecs()-m_timer3) > 25) {
      m_anim3+=1;
      if (m_anim3 > 15) { m_anim3=0; }
      m_timer3 = bb_app.g_Millisecs();
    }
//water
if(c_Game.m_curLevel==3) {
  // Waves and clouds move only on level 3, the only level that draws them.
  m_updateWaves();
}  
//end water
    return 0;
  }

  /**
   * Converts screen coordinates in pos to cell coordinates in place. Its clamps must match m_drawMap
   * so clicks hit the drawn cell.
   */
  public static int m_getPos(int [] pos) {
    // Uses c_Game.m_player instead of a passed player, so the result matches m_drawMap only when
    // that is the player drawn.
    float realCamX = c_Game.m_player.m_x-384;
    float realCamY = c_Game.m_player.m_y-256;
    if (realCamX > ((m_WIDTH*64)+32)) realCamX = 1056;
    if (realCamX < 0)   		 realCamX = 0;
    if (realCamY <-128)			 realCamY =-128;
    if (realCamY > ((m_HEIGHT*64)+232)) realCamY = 1192;

    int minX = (int)(realCamX/64);
    int minY = (int)(realCamY/64);

    float offX = -(realCamX-(minX*64));
    float offY = -(realCamY-(minY*64));

    // Example: realCamX=100 gives minX=1 and offX=-36; screen x=30 becomes (30+36)/64=1, plus minX
    // gives cell 2, the cell holding world x=130.
    pos[0] = (int)((pos[0]-offX)/64);
    pos[1] = (int)((pos[1]-offY)/64);

    pos[0] += minX;
    pos[1] += minY;

    return 0;
  }

  public static int m_click(int x,int y) {
    int [] pos = new int[2];
    pos[0] = x; pos[1] = y;
    c_Map2.m_getPos(pos);
    int cols = pos[0]; int rows = pos[1];
    // Points outside the grid return 0, the same value as an empty cell.
    if (cols >= 0 && cols < 32 && rows >= 0 && rows < 32) {
      return (m_data[(rows*32)+cols]!=null?m_data[(rows*32)+cols].m_tile:0);
    }
    return 0;
  }
}
