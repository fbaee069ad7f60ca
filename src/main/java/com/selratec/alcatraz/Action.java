package com.selratec.alcatraz;

class Action
{
	static IGImage image;
	static ObjectList list;
	int icon = 0;
	float x = 0f, y = 0f;
	float destX = 0f;
	String name = "";
	float speed = 0f;
	
	
	public Action(){}
	
	/**
	 * Returns this so creation and setup can be chained in one expression, as setup does.
	 */
	public final Action init()
	{
		return this;
	}
	
	/**
	 * Rebuilds the row of seven actions, all starting off-screen at x = -71 and sliding right to
	 * destX = 80 * icon + 32 (icon 3 -> 272). Texts.actions needs at least seven entries.
	 */
	public static int setup()
	{
		list.clear();
		Action l_action;

		float SPEED = 0.125f;
		
		l_action = new Action().init();
		l_action.name = Texts.actions[0];
		l_action.icon = 0;
		l_action.x = 0 - 71f;
		l_action.y = 422f;
		l_action.destX = 32f;
		l_action.speed = SPEED;
		list.addLast(l_action);
		
		l_action = new Action().init();
		l_action.name = Texts.actions[1];
		l_action.icon = 1;
		l_action.x = 0 - 71f;
		l_action.y = 422f;
		l_action.destX = (float)80 + 32f;
		l_action.speed = SPEED;
		list.addLast(l_action);
		
		l_action = new Action().init();
		l_action.name = Texts.actions[2];
		l_action.icon = 2;
		l_action.x = 0 - 71f;
		l_action.y = 422f;
		l_action.destX = (float)80 + (float)80 + 32f;
		l_action.speed = SPEED;
		list.addLast(l_action);
		
		l_action = new Action().init();
		l_action.name = Texts.actions[3];
		l_action.icon = 3;
		l_action.x = 0 - 71f;
		l_action.y = 422f;
		l_action.destX = (float)80 + (float)80 + (float)80 + 32f;
		l_action.speed = SPEED;
		list.addLast(l_action);
		
		l_action = new Action().init();
		l_action.name = Texts.actions[4];
		l_action.icon = 4;
		l_action.x = 0 - 71f;
		l_action.y = 422f;
		l_action.destX = (float)80 + (float)80 + (float)80 + (float)80 + 32f;
		l_action.speed = SPEED;
		list.addLast(l_action);
		
		l_action = new Action().init();
		l_action.name = Texts.actions[5];
		l_action.icon = 5;
		l_action.x = 0 - 71f;
		l_action.y = 422f;
		l_action.destX = (float)80 + (float)80 + (float)80 + (float)80 + (float)80 + 32f;
		l_action.speed = SPEED;
		list.addLast(l_action);
		
		l_action = new Action().init();
		l_action.name = Texts.actions[6];
		l_action.icon = 6;
		l_action.x = 0 - 71f;
		l_action.y = 422f;
		l_action.destX = (float)80 + (float)80 + (float)80 + (float)80 + (float)80 + (float)80 + 32f;
		l_action.speed = SPEED;
		list.addLast(l_action);
	
		return 0;
	}
	
	public static int load()
	{
		if(image != null)
			image.discard();
		// Seven frames of 70x64; frame index equals the icon number.
		image = IGGraph.loadAnimImage("actions.png", 70, 64, 7, 0);
		return 0;
	}
	
	public static int update()
	{
		Action l_action;
		ObjectEnumerator enumer = list.objectEnumerator();
		while(enumer.hasNext())
		{
			l_action = (Action)enumer.nextObject();
			// Eases x by a fraction of the remaining gap each frame: icon 0 from -71 toward 32
			// moves 103 * 0.125 = 12.875 when timeMult is 1. It snaps once within 0.99, so it
			// always lands exactly on destX.
			if(MathHelper.absFloat(l_action.destX - l_action.x) > 0.99f)
				l_action.x += (l_action.destX - l_action.x) * l_action.speed * AlcatrazMain.timeMult;
			else
				l_action.x = l_action.destX;
		}
		
		return 0;
	}
	
	public static int draw(int except_icon, int offsetX)
	{
		IGGraph.setScale(1f, 1f);
		Action l_action;
		ObjectEnumerator enumer = list.objectEnumerator();
		while(enumer.hasNext())
		{
			l_action = (Action)enumer.nextObject();
			if(l_action.icon != except_icon)
			{
				IGGraph.drawImage(image, (int)(offsetX + l_action.x), (int)l_action.y, l_action.icon);
				IGGraph.setFont(Dialog.font);
				// Centres the name on the 64-wide icon, 43 pixels below its top.
				IGGraph.drawText(l_action.name, offsetX + l_action.x + (64 - Dialog.font.textWidth(l_action.name)) / 2.0f, l_action.y + 64 - 21);
			}
		}

		// the selected action is drawn last so it stays on top
		enumer = list.objectEnumerator();
		while(enumer.hasNext())
		{
			l_action = (Action)enumer.nextObject();
			if(l_action.icon == except_icon)
			{
				IGGraph.drawImage(image, (int)(offsetX + l_action.x), (int)l_action.y, l_action.icon);
				IGGraph.setFont(Dialog.font);
				IGGraph.drawText(l_action.name, offsetX + l_action.x + (64 - Dialog.font.textWidth(l_action.name)) / 2.0f, l_action.y + 64 - 21);
			}
		}
		
		return 0;
	}
	
	public static int click(int mouse_x, int mouse_y, int offsetX)
	{
		Action l_action;
		ObjectEnumerator enumer = list.objectEnumerator();
		while(enumer.hasNext())
		{
			l_action = (Action)enumer.nextObject();
			// Hit box spans x+2..x+66 and y-2..y+64. The first match in list order wins; -1 means
			// no action was hit.
			if(mouse_x >= l_action.x + 2 + offsetX && mouse_x <= l_action.x + 64 + 2 + offsetX
					&& mouse_y >= l_action.y - 2
					&& mouse_y <= l_action.y + 64)
				return l_action.icon;
		}
		return -1;
	}
	
	public static int hideNotSelected(int exception, int offsetX)
	{
		Action l_action;
		ObjectEnumerator enumer = list.objectEnumerator();
		while(enumer.hasNext())
		{
			l_action = (Action)enumer.nextObject();
			if(l_action.icon == exception)
			{
				l_action.destX = 32f;
			}
			else
			{
				// Subtracting offsetX keeps the drawn position (offsetX + x) at -71, off-screen,
				// whatever the offset.
				l_action.destX = 0 - 78 + 7 - offsetX;
			}
		}
		
		return 0;
	}
	
	public static int resetPos(int to_left)
	{
		Action l_action;
		ObjectEnumerator enumer = list.objectEnumerator();
		while(enumer.hasNext())
		{
			l_action = (Action)enumer.nextObject();
			
			// A nonzero to_left restarts the slide from the left edge. Otherwise actions move from
			// where they are.
			if(to_left != 0)
				l_action.x = 0 - 71f;
			// Same layout as setup.
			l_action.destX = 80f * l_action.icon + 32f;
		}
		
		return 0;
	}
}
