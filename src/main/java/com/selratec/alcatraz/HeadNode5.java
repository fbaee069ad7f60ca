package com.selratec.alcatraz;

class HeadNode5 extends Node7
{
	public final HeadNode5 initNew(){
		super.initNew();
		// Sentinel node: pointing at itself makes an empty circular list.
		succ=this;
		pred=this;
		return this;
	}
}
