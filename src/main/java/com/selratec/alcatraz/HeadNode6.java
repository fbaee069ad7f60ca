package com.selratec.alcatraz;

class HeadNode6 extends Node8
{
	public final HeadNode6 initNew(){
		super.initNew();
		// Sentinel node: pointing at itself makes an empty circular list.
		succ=this;
		pred=this;
		return this;
	}
}
