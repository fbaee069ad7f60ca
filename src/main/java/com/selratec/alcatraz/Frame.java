package com.selratec.alcatraz;

class Frame
{
	int x;
	int y;
	/**
	 * Plain x/y pair. The no-argument initNew leaves both at 0.
	 */
	public final Frame initNew(int x,int y){
		this.x=x;
		this.y=y;
		return this;
	}
	public final Frame initNew(){
		return this;
	}
}
