package com.selratec.alcatraz;

class HeadNode4 extends Node6
{
	public final HeadNode4 initNew(){
		super.initNew();
		// Sentinel node: pointing at itself makes an empty circular list.
		succ=this;
		pred=this;
		return this;
	}
}
