package com.selratec.alcatraz;

import com.monkey.LangUtil;

/**
 * Static map state: a 32x32 grid of rooms kept row-major in data, so cell (x,y) is data[y*32+x].
 */
class Map
{
  static int width=0;
  static int height=0;
  static Room [] data;
  static IGImage imgTiles=null;
  static IGImage imgFireAnim=null;
  static int anim2=0;
  static int timer2=0;
  static int anim3=0;
  static int timer3=0;
  static Cloud [] nuvem;
  static float wave1Angle=0;
  static float wave1;
  static float wave2=0;

  /**
   * Reads the format written by toMapString: "width:height:" then 1024 entries, each "null" or a
   * Room string. An empty string leaves the map untouched. data must already hold 1024 slots.
   */
  public static int fromString(String str) {
    if (str.length() < 1) { return 0; }
    String [] tArray = StdLang.split(str,":");
    width = LangUtil.parseInt(tArray[0].trim());
    height = LangUtil.parseInt(tArray[1].trim());
    // Fields 2..1025 fill data[0..1023].
    for (int fr=2; fr<1026; fr++)
    {
      if (tArray[fr].compareTo("null") == 0) { data[fr-2] = null; }
      else { data[fr-2] = Room.fromString(tArray[fr]); }
    }
    return 0;
  }

  /**
   * Returns -1 for an empty cell. There is no bounds check, so x and y must be 0..31.
   */
  public static int getTile(int x,int y) {
    return((data[(y*32)+x]!=null)?data[(y*32)+x].tile:-1);
  }
  public static int drawWaves(float yOffset) {
// off swings between -2 and +2 px, and the two wave layers move in opposite directions.
float off=(float)Math.sin(wave1Angle*StdLang.D2R)*2;
    // Each strip is drawn twice, 512 px apart, so a scroll offset in -128..0 leaves no gap.
    IGGraph.drawImageArea(imgTiles,(int)wave2,(int)(370-off+yOffset),  0,456,512,15,0);
    IGGraph.drawImageArea(imgTiles,(int)(wave2+512),(int)(370-off+yOffset),  0,456,512,15,0);    
    IGGraph.drawImageArea(imgTiles,(int)wave1,(int)(373+off+yOffset),  0,418,512,15,0);
    IGGraph.drawImageArea(imgTiles,(int)(wave1+512),(int)(373+off+yOffset),  0,418,512,15,0);
//nuvens
for(int n=0; n<=2; n++) {
int tipo=nuvem[n].tipo;
if (tipo == 0) IGGraph.drawImageArea(imgTiles,(int)nuvem[n].x,(int)nuvem[n].y, 428,287,141,34,0);
else 
if (tipo == 1) IGGraph.drawImageArea(imgTiles,(int)nuvem[n].x,(int)nuvem[n].y, 626,290,106,32,0);
else 
if (tipo == 2) IGGraph.drawImageArea(imgTiles,(int)nuvem[n].x,(int)nuvem[n].y, 757,286,119,34,0);
}    
    return 0;
  }
  public static int drawMap(Player player) {
    // These offsets keep the player at (384,256) on screen until the clamps apply.
    float realCamX = player.x-384;
    float realCamY = player.y-256;
    if (realCamX > ((width*64)+32)) realCamX = 1056;
    if (realCamX < 0)   		 realCamX = 0;
    if (realCamY <-128)			 realCamY =-128;
    if (realCamY > ((height*64)+232)) realCamY = 1192;

    // minX/minY are the first visible cell, and offX/offY the sub-tile shift in -63..0. For
    // example, realCamX=200 gives minX=3 and offX=-8.
    int minX = (int)(realCamX/64);
    int minY = (int)(realCamY/64);

    int offX = (int)(-(realCamX-(minX*64)));
    int offY = (int)(-(realCamY-(minY*64)));
// Level 3 pins vertical scrolling to the top row.
if (Game.curLevel == 3 ) {offY=0; minY=0;}
//end level 3

    for (int fy=minY; fy<=minY+9; fy++) {
      for (int fx=minX; fx<=minX+13; fx++) {
        if (fx < 0 || fy < 0 || fx >= 32 || fy >= 32) { continue; }
        int aP = fx+(fy*32);
        int bx = offX+((fx-minX)*64);
        int by = offY+((fy-minY)*64);

        if (data[aP] != null) {
          if (data[aP].visible > 0) {
            int sT = data[aP].tile;
            IGGraph.setAlpha(1.0f);


            // These are drawn over base tile 2. Tile 7 alternates with frame 23 on anim2.
            if (sT == 7 || 
		sT == 23 || 
		sT == 34 || 
		sT == 35) {
              IGGraph.drawImage(imgTiles,bx,by,2);
              if (sT == 7) {
                if (anim2 == 0) { IGGraph.drawImage(imgTiles,bx,by,7); }
                else { IGGraph.drawImage(imgTiles,bx,by,23); }
              }
              else { IGGraph.drawImage(imgTiles,bx,by,sT); }
            }
            else if (
		sT == 5 || 
		sT == 6) {
              // This sprite sits 32 px up. anim2+sT alternates frames sT and sT+1.
              IGGraph.drawImage(imgTiles,bx,by,1);
              if (Game.cameraActive == 1) {
                IGGraph.drawImage(imgTiles,bx,by-32,anim2+sT);
              }
              else {
                IGGraph.drawImage(imgTiles,bx,by-32,6);				//CAMERA OFF
              }
            }
            else if (
		sT == 17 || 
		sT == 18 || 
		sT == 19)
{
              IGGraph.drawImage(imgTiles,bx,by,1);
              // Fire uses its own 16-frame strip, indexed by anim3 (0..15).
              IGGraph.drawImage(imgFireAnim,bx,by-8,anim3);
            }
            else if (sT == 3 || sT == 4) {
              IGGraph.drawImage(imgTiles,bx,by,1);
              IGGraph.drawImage(imgTiles,bx,by,sT);
            }
            else if (sT > 23 && sT < 32) {
              IGGraph.drawImage(imgTiles,bx,by,1);
              IGGraph.drawImage(imgTiles,bx,by,sT);
            }
            else {
              // Tile 16 is drawn as tile 1 only when the player has the flashlight and stands
              // exactly on this cell.
              if (Game.player.hasFlashLight() == 1) {
                if (sT == 16) {
                  if (Game.player.x / 64.0f == fx && Game.player.y / 64.0f == fy) {
                    sT = 1;
                  }
                }
              }
              IGGraph.drawImage(imgTiles,bx,by,sT);
            }

            // Partly visible cells (0<visible<1) are darkened with black tile 0 at alpha
            // 1-visible.
            if (data[aP].visible < 1) {
              IGGraph.setAlpha(1.0f-data[aP].visible);
              IGGraph.setColor(0,0,0);
              IGGraph.drawImage(imgTiles,bx,by,0);
              IGGraph.setColor(255,255,255);
              IGGraph.setAlpha(1.0f);
            }
          }
        }
      }
    }

    // The player is drawn after the tiles and before the explosion, so the explosion appears on
    // top.
    player.draw(minX,minY,offX,offY);

    for (int fy=minY; fy<=minY+9; fy++) {
      for (int fx=minX; fx<=minX+13; fx++) {
        if (fx < 0 || fy < 0 || fx >= 32 || fy >= 32) { continue; }
        int aP = fx+(fy*32);
        int bx = offX+((fx-minX)*64);
        int by = offY+((fy-minY)*64);

        if (Explosion.mapX == fx && Explosion.mapY == fy) { Explosion.draw(bx,by); }
      }
    }

    IGGraph.setColor(255,255,255);
    IGGraph.setAlpha(1.0f);

//level3 agua
if(Game.curLevel==3)drawWaves(0);
//end water

    return 0;
  }

  public static int updateVisibility(Player player) {
    if (Game.gameState == 15|| Game.gameState==16) { return 0; }
    int noFrom = 8;
    int noTo = 12;

    // Casts 18 rays, 20 degrees apart, from the player's centre.
    for (float fr=0; fr<360; fr+=20.0f) {
      boolean affected=false; float atDist = 0.0f;
      float visVal = 1.0f;
      // Tiles 8..12 and 14 are lit and then stop the ray. Other cells step 64 px, losing 0.4 past
      // 100 px: distances 0 and 64 get 1.0, 128 gets 0.6, 192 gets 0.2. Visibility is only ever
      // raised here.
      while (affected == false) {
        float real_x = (player.x+32)+((float)Math.cos(fr*StdLang.D2R)*atDist);
        float real_y = (player.y+32)+((float)Math.sin(fr*StdLang.D2R)*atDist);

        int fX = (int)(real_x/64);
        int fY = (int)(real_y/64);
        int aP = fX+(fY*32);
        if (data[aP] != null) {
          if ((data[aP].tile != -1 && data[aP].tile >= noFrom && data[aP].tile <= noTo)
              || data[aP].tile == 14) {
            if (data[aP].visible < visVal) { data[aP].visible = visVal; }
            affected=true;
          }
          else {
            if (data[aP].visible < visVal) { data[aP].visible = visVal; }
            atDist += 64.0f;
            if (atDist > 100) { visVal-=0.4f; }
            if (atDist > 288.0f || visVal <= 0) { affected=true; }
          }
        }
      }
    }
    return 0;
  }

  public static int loadTiles() {
    // Discards the old images before reloading.
    if (imgTiles != null) { imgTiles.discard(); }
    if (imgFireAnim != null) { imgFireAnim.discard(); }
    imgTiles = IGGraph.loadAnimImage("tiles.png",   68,68,96,6); 
    imgFireAnim = IGGraph.loadAnimImage("fireanim.png",  66,66,16,0);

    return 0;
  }

//water
  public static int updateWaves() {
wave1Angle+=8*(AlcatrazMain.g_mult);

    wave1+=1.2f*(AlcatrazMain.g_mult);
    // wave1 runs -128..0 and wave2 runs 0..-128, each then wrapping.
    if (wave1 > 0) wave1 = -128;

    wave2-=0.5f*(AlcatrazMain.g_mult);
    if (wave2 < -128) wave2 = 0;

//nuvens
    for (int n = 0; n <= 2; n++) {
       nuvem[n].x = nuvem[n].x - nuvem[n].speed; //Move cloud
       if (nuvem[n].x < -150) {
          // A cloud that leaves the screen respawns 200-300 px right of the rightmost other cloud,
          // and never starts left of 1000. For example, clouds at 500 and 900 place it at about
          // 1100-1200.
          int min = 0;
          for (int n2 = 0; n2 <= 2; n2++) {
             if (n2 != n) { if (nuvem[n2].x > min) { min = (int)nuvem[n2].x; } }
          }
          if (min < 800) { min = 800; }
          nuvem[n].x = IGFunctions.g_Rand(200,300) + min;
          nuvem[n].y = IGFunctions.g_Rand(10,150);

          nuvem[n].speed = Random.g_Rnd2(0.3F,0.6F); //0.3 a 0.6
       }
    }
return 0;
  }
//end water

  public static String toMapString() {
    // Every entry, including the last, ends with ':'.
    String str = String.valueOf(width) + ":" + String.valueOf(height) + ":";
    for (int fr=0;fr<1024; fr++) {
      if (data[fr] != null) { str += data[fr].toString() +":"; }
      else { str += "null:"; }
    }
    return str;
  }

  public static int setTile(int x,int y,int tile) {
    // Empty cells are left empty.
    if (data[(y*32)+x] != null) { data[(y*32)+x].tile = tile; }
    return 0;
  }

  public static int clearMap() {
    for (int f=0; f<1024; f++) {
      data[f] = null;
    }
    return 0;
  }

  public static int update() {
    // anim2 toggles every 200 ms, and anim3 steps through 16 frames every 25 ms.
    if (MathUtil.g_Abs(App.g_Millisecs()-timer2) > 200) {
      anim2+=1;
      if (anim2 > 1) { anim2=0; }
      timer2 = App.g_Millisecs();
    }
    if (MathUtil.g_Abs(App.g_Millisecs()-timer3) > 25) {
      anim3+=1;
      if (anim3 > 15) { anim3=0; }
      timer3 = App.g_Millisecs();
    }
//water
if(Game.curLevel==3) {
  updateWaves();
}  
//end water
    return 0;
  }

  /**
   * Converts screen coordinates in pos to cell coordinates in place. Its clamps must match drawMap
   * so clicks hit the drawn cell.
   */
  public static int getPos(int [] pos) {
    float realCamX = Game.player.x-384;
    float realCamY = Game.player.y-256;
    if (realCamX > ((width*64)+32)) realCamX = 1056;
    if (realCamX < 0)   		 realCamX = 0;
    if (realCamY <-128)			 realCamY =-128;
    if (realCamY > ((height*64)+232)) realCamY = 1192;

    int minX = (int)(realCamX/64);
    int minY = (int)(realCamY/64);

    float offX = -(realCamX-(minX*64));
    float offY = -(realCamY-(minY*64));

    pos[0] = (int)((pos[0]-offX)/64);
    pos[1] = (int)((pos[1]-offY)/64);

    pos[0] += minX;
    pos[1] += minY;

    return 0;
  }

  public static int click(int x,int y) {
    int [] pos = new int[2];
    pos[0] = x; pos[1] = y;
    Map.getPos(pos);
    int cols = pos[0]; int rows = pos[1];
    if (cols >= 0 && cols < 32 && rows >= 0 && rows < 32) {
      // Returns 0 for empty or off-grid cells.
      int tile = (data[(rows*32)+cols]!=null?data[(rows*32)+cols].tile:0);
      return tile;
    }
    return 0;
  }
}
