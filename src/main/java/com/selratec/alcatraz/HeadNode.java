package com.selratec.alcatraz;

class HeadNode extends Node2
{
	public final HeadNode initNew(){
		super.initNew();
		// Sentinel node: pointing at itself makes an empty circular list.
		succ=this;
		pred=this;
		return this;
	}
}
