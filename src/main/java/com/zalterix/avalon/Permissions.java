package com.zalterix.avalon;

public final class Permissions
{

	/***用于 MiPush 服务接收和处理来自小米 push 服务器发来的消息***/
	public final static class MiPushPermission
	{
		/**
		 * Prefixed with the application id so the permission stays specific to this app.
		 */
		public static final String miPushReceive = "com.zalterix.avalon.permission.MIPUSH_RECEIVE";
	}
}
