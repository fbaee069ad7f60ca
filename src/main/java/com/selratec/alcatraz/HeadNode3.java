package com.selratec.alcatraz;

class HeadNode3 extends Node4
{
	public final HeadNode3 initNew(){
		super.initNew();
		// Sentinel node: pointing at itself makes an empty circular list.
		succ=this;
		pred=this;
		return this;
	}
}
