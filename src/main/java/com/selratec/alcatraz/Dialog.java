package com.selratec.alcatraz;

class Dialog
{
	static String message;
	static float x, y;
	static IGImage image;
	static IGFont font;
	static int state = 0;
	
	public Dialog()
	{
	}
	
	public static int reset()
	{
		// Parks the dialog below the visible area (600).
		x = 144f;
		y = 600f + 20f;
		state = 0;
		return 0;
	}
	
	public static int show()
	{
		if(state == 0)
			state = 1;
		return 0;
	}
	
	public static int add(String text, int showDialog)
	{
		// Ignored while a dialog is showing, so a message stays until the slide-out ends.
		if(state == 0)
		{
			message = text;
			if(showDialog != 0)
				show();
		}
		return 0;
	}
	
	public static int load()
	{
		if(image != null)
			image.discard();
		image = IGGraph.loadImage("dialog.png", 0);
		font = IGGraph.loadFont("font01");
		return 0;
	}
	
	// state 1 slides the dialog in, 2 keeps it shown, 3 slides it out
	public static int update()
	{
		switch(state)
		{
		case 1:
			// Eases toward y = 337 and snaps within 0.5.
			y = y - (y - 600f + 263f) * 0.2f * AlcatrazMain.timeMult;
			if(y <= 600f - 263f + 0.5f)
			{
				y = 600f - 263f;
				state = 2;
			}
			break;
		case 2:
			break;
		case 3:
			y = y + (600f + 20f - y) * 0.2f * AlcatrazMain.timeMult;
			// Finishes at 600 but parks at 620; the message is cleared only then.
			if(y >= 600f)
			{
				y = 600f+ 20f;
				state = 0;
				message = "";
			}
			break;
		}
		
		return 0;
	}
	
	public static int draw()
	{
		if(state != 0 && y < 600f)
		{
			IGGraph.setAlpha(0.8f);
			IGGraph.drawImage(image, (int)x, (int)y, 0);
			IGGraph.setAlpha(1f);
			
			IGGraph.setFont(font);
			AlcatrazMain.drawWrappedText((int)x, (int)y, 480 + 10, message, 1.1f);
		}
		
		return 0;
	}
}
