package calrarel;

import unnamed.TerrainMidlet;
import unnamed.EffectList;
import unnamed.Camera;
import unnamed.WideChatBubble;
import unnamed.NarrowChatBubble;
import unnamed.SettingsScreen;
import unnamed.NetworkMessageHandler;
import unnamed.Shot;
import unnamed.Friend;
import unnamed.TopUpOptionsScreen;
import unnamed.TopUpOption;
import unnamed.WorldMap;
import unnamed.BattleModel;
import unnamed.Soldier;
import unnamed.TurnTimer;
import unnamed.BattleManager;
import unnamed.Animation;
import unnamed.MedicItem;
import unnamed.AvatarData;
import unnamed.Packet;
import unnamed.FighterSprite;
import unnamed.Vector3;
import unnamed.InputDialog;
import unnamed.SoundController;
import unnamed.ImageLoader;
import unnamed.Dialog;
import unnamed.ClientSession;
import unnamed.Controller;
import unnamed.Marquee;
import unnamed.InfoRecord;
import unnamed.ListLayout;
import unnamed.LocalStorage;
import unnamed.TitleScreen;
import unnamed.GameController;
import unnamed.BattleState;
import unnamed.TextField;
import unnamed.ClientManager;
import unnamed.MenuScreen;
import unnamed.SkyLayer;
import unnamed.AreaInfo;
import unnamed.MenuItem;
import unnamed.MenuLayout;
import unnamed.ShotManager;
import unnamed.BaseScreen;
import unnamed.FriendsScreen;
import unnamed.Effect;
import unnamed.SplashScreen;
import unnamed.MessagesScreen;
import unnamed.Screen;
import unnamed.MessageIcon;
import unnamed.TransparentPanel;
import unnamed.Overlay;
import unnamed.BoardListScreen;
import unnamed.FontSet;
import unnamed.MapLayer;
import unnamed.TerrainPiece;
import unnamed.GameCanvas;
import unnamed.BoardInfo;
import unnamed.ParticleList;
import unnamed.Camera2;
import unnamed.WideBubble;
import unnamed.NarrowBubble;
import unnamed.OptionsScreen;
import unnamed.Effect2;
import unnamed.Session;
import unnamed.Projectile;
import unnamed.PlayerInfo;
import unnamed.TopUpScreen;
import unnamed.TopUpPackage;
import unnamed.Panel;
import unnamed.Match;
import unnamed.Trooper;
import unnamed.TurnClock;
import unnamed.GameState;
import unnamed.SpriteSheet;
import unnamed.MedicKit;
import unnamed.Payload;
import unnamed.NetMessage;
import unnamed.Fighter;
import unnamed.Point3D;
import unnamed.MessageDialog;
import unnamed.SoundPlayer;
import unnamed.GameUtils;
import unnamed.ChoiceDialog;
import unnamed.MessageSender;
import unnamed.GunShopRoom;
import unnamed.ScrollingText;
import unnamed.ListItem;
import unnamed.MenuLayout2;
import unnamed.RecordStorage;
import unnamed.LoginScreen;
import unnamed.GameController2;
import unnamed.BetPanel;
import unnamed.TextField2;
import unnamed.ConnectionManager;
import unnamed.MainMenuScreen;
import unnamed.SkyDecor;
import unnamed.AreaInfo2;
import unnamed.MenuItem2;
import unnamed.MenuLayout3;
import unnamed.ShootController;
import unnamed.Widget;
import unnamed.FriendListScreen;
import unnamed.Particle2;
import unnamed.SplashScreen2;
import unnamed.MessageScreen;
import unnamed.Screen2;
import unnamed.MessageBadge;
import unnamed.TranslucentPanel;
import unnamed.Popup;
import unnamed.BoardListScreen2;
import unnamed.Fonts;
import unnamed.Level;
import unnamed.Tile;
import unnamed.GameCanvas2;
import unnamed.BoardInfo2;
import unnamed.EffectSprite;
import unnamed.ShopItem;
import unnamed.GameMidlet;
import unnamed.MapManager;
import unnamed.Item;
import unnamed.GameMap;

/**
 * Holds only static dispatch methods, and being abstract it cannot be instantiated directly. Each
 * method maps a class id string to a direct static call, so every reachable class must be
 * imported and named in a branch. A class with no branch cannot be reached through here at all.
 */
public abstract class ClassManager {
	
	
	/**
	 * Runs staticClinitSuperClone() on the one class whose id (the string it passes to
	 * CalraRel.classLoaded) equals classname; the ids of package unnamed, and TerrainMidlet. A name with no branch is ignored without any
	 * error or return value, so a typo in the caller fails quietly. A null classname throws
	 * NullPointerException at the first comparison, before any class is touched. Each call handles
	 * exactly one class. Nothing here fixes an order across several classes, so any required order
	 * is up to the caller. Supporting a new class needs an import, a branch here, and a matching
	 * branch in cleanClass.
	 */
	public static void reinitClass(String classname){
		// The string is compared to each id in turn with String.equals, so matching is exact and
		// case-sensitive. "a" runs EffectList.staticClinitSuperClone(), while "unnamed.a", "A" or
		// "EffectList" match nothing. No two branches
		// share a string, so the order of checks only affects how many comparisons run before a
		// hit. Since "lr" is checked last, it pays for every earlier equals call.
		if(classname.equals("a")){				EffectList.staticClinitSuperClone();
		}else if(classname.equals("af")){		Camera.staticClinitSuperClone();
		}else if(classname.equals("ag")){		WideChatBubble.staticClinitSuperClone();
		}else if(classname.equals("ah")){		NarrowChatBubble.staticClinitSuperClone();
		}else if(classname.equals("ai")){		SettingsScreen.staticClinitSuperClone();
		}else if(classname.equals("au")){		NetworkMessageHandler.staticClinitSuperClone();
		}else if(classname.equals("b")){		Shot.staticClinitSuperClone();
		}else if(classname.equals("bd")){		Friend.staticClinitSuperClone();
		}else if(classname.equals("be")){		TopUpOptionsScreen.staticClinitSuperClone();
		}else if(classname.equals("bh")){		TopUpOption.staticClinitSuperClone();
		}else if(classname.equals("bj")){		WorldMap.staticClinitSuperClone();
		}else if(classname.equals("bn")){		BattleModel.staticClinitSuperClone();
		}else if(classname.equals("bp")){		Soldier.staticClinitSuperClone();
		}else if(classname.equals("bv")){		TurnTimer.staticClinitSuperClone();
		}else if(classname.equals("by")){		BattleManager.staticClinitSuperClone();
		}else if(classname.equals("ca")){		Animation.staticClinitSuperClone();
		}else if(classname.equals("cd")){		MedicItem.staticClinitSuperClone();
		}else if(classname.equals("cg")){		AvatarData.staticClinitSuperClone();
		}else if(classname.equals("ch")){		Packet.staticClinitSuperClone();
		}else if(classname.equals("ci")){		FighterSprite.staticClinitSuperClone();
		}else if(classname.equals("ck")){		Vector3.staticClinitSuperClone();
		}else if(classname.equals("co")){		InputDialog.staticClinitSuperClone();
		}else if(classname.equals("cs")){		SoundController.staticClinitSuperClone();
		}else if(classname.equals("cu")){		ImageLoader.staticClinitSuperClone();
		}else if(classname.equals("cw")){		Dialog.staticClinitSuperClone();
		}else if(classname.equals("cx")){		ClientSession.staticClinitSuperClone();
		}else if(classname.equals("d")){		Controller.staticClinitSuperClone();
		}else if(classname.equals("dd")){		Marquee.staticClinitSuperClone();
		}else if(classname.equals("de")){		InfoRecord.staticClinitSuperClone();
		}else if(classname.equals("df")){		ListLayout.staticClinitSuperClone();
		}else if(classname.equals("dg")){		LocalStorage.staticClinitSuperClone();
		}else if(classname.equals("dh")){		TitleScreen.staticClinitSuperClone();
		}else if(classname.equals("di")){		GameController.staticClinitSuperClone();
		}else if(classname.equals("dk")){		BattleState.staticClinitSuperClone();
		}else if(classname.equals("dm")){		TextField.staticClinitSuperClone();
		}else if(classname.equals("dn")){		ClientManager.staticClinitSuperClone();
		}else if(classname.equals("do")){		MenuScreen.staticClinitSuperClone();
		}else if(classname.equals("dp")){		SkyLayer.staticClinitSuperClone();
		}else if(classname.equals("eb")){		AreaInfo.staticClinitSuperClone();
		}else if(classname.equals("ec")){		MenuItem.staticClinitSuperClone();
		}else if(classname.equals("ed")){		MenuLayout.staticClinitSuperClone();
		}else if(classname.equals("ef")){		ShotManager.staticClinitSuperClone();
		}else if(classname.equals("eh")){		BaseScreen.staticClinitSuperClone();
		}else if(classname.equals("ei")){		FriendsScreen.staticClinitSuperClone();
		}else if(classname.equals("ej")){		Effect.staticClinitSuperClone();
		}else if(classname.equals("el")){		SplashScreen.staticClinitSuperClone();
		}else if(classname.equals("eo")){		MessagesScreen.staticClinitSuperClone();
		}else if(classname.equals("ep")){		Screen.staticClinitSuperClone();
		}else if(classname.equals("eq")){		MessageIcon.staticClinitSuperClone();
		}else if(classname.equals("er")){		TransparentPanel.staticClinitSuperClone();
		}else if(classname.equals("ew")){		Overlay.staticClinitSuperClone();
		}else if(classname.equals("ez")){		BoardListScreen.staticClinitSuperClone();
		}else if(classname.equals("fc")){		FontSet.staticClinitSuperClone();
		}else if(classname.equals("fd")){		MapLayer.staticClinitSuperClone();
		}else if(classname.equals("fg")){		TerrainPiece.staticClinitSuperClone();
		}else if(classname.equals("fi")){		GameCanvas.staticClinitSuperClone();
		}else if(classname.equals("fj")){		BoardInfo.staticClinitSuperClone();
		}else if(classname.equals("g")){		Effect2.staticClinitSuperClone();
		}else if(classname.equals("n")){    	Item.staticClinitSuperClone();
		}else if(classname.equals("TerrainMidlet")){	TerrainMidlet.staticClinitSuperClone();
		}else if(classname.equals("w")){				GameMap.staticClinitSuperClone();
		}else if(classname.equals("fk")){				ParticleList.staticClinitSuperClone();
		}else if(classname.equals("fq")){				Camera2.staticClinitSuperClone();
		}else if(classname.equals("fr")){				WideBubble.staticClinitSuperClone();
		}else if(classname.equals("fs")){				NarrowBubble.staticClinitSuperClone();
		}else if(classname.equals("ft")){				OptionsScreen.staticClinitSuperClone();
		}else if(classname.equals("gf")){				Session.staticClinitSuperClone();
		}else if(classname.equals("gl")){				Projectile.staticClinitSuperClone();
		}else if(classname.equals("gp")){				PlayerInfo.staticClinitSuperClone();
		}else if(classname.equals("gq")){				TopUpScreen.staticClinitSuperClone();
		}else if(classname.equals("gt")){				TopUpPackage.staticClinitSuperClone();
		}else if(classname.equals("gv")){				Panel.staticClinitSuperClone();
		}else if(classname.equals("gz")){				Match.staticClinitSuperClone();
		}else if(classname.equals("hb")){				Trooper.staticClinitSuperClone();
		}else if(classname.equals("hh")){				TurnClock.staticClinitSuperClone();
		}else if(classname.equals("hk")){				GameState.staticClinitSuperClone();
		}else if(classname.equals("hn")){				SpriteSheet.staticClinitSuperClone();
		}else if(classname.equals("hq")){				MedicKit.staticClinitSuperClone();
		}else if(classname.equals("ht")){				Payload.staticClinitSuperClone();
		}else if(classname.equals("hu")){				NetMessage.staticClinitSuperClone();
		}else if(classname.equals("hv")){				Fighter.staticClinitSuperClone();
		}else if(classname.equals("hx")){				Point3D.staticClinitSuperClone();
		}else if(classname.equals("ib")){				MessageDialog.staticClinitSuperClone();
		}else if(classname.equals("if")){				SoundPlayer.staticClinitSuperClone();
		}else if(classname.equals("ih")){				GameUtils.staticClinitSuperClone();
		}else if(classname.equals("ij")){				ChoiceDialog.staticClinitSuperClone();
		}else if(classname.equals("ik")){				MessageSender.staticClinitSuperClone();
		}else if(classname.equals("in")){				GunShopRoom.staticClinitSuperClone();
		}else if(classname.equals("ir")){				ScrollingText.staticClinitSuperClone();
		}else if(classname.equals("is")){				ListItem.staticClinitSuperClone();
		}else if(classname.equals("it")){				MenuLayout2.staticClinitSuperClone();
		}else if(classname.equals("iu")){				RecordStorage.staticClinitSuperClone();
		}else if(classname.equals("iv")){				LoginScreen.staticClinitSuperClone();
		}else if(classname.equals("iw")){				GameController2.staticClinitSuperClone();
		}else if(classname.equals("iy")){				BetPanel.staticClinitSuperClone();
		}else if(classname.equals("ja")){				TextField2.staticClinitSuperClone();
		}else if(classname.equals("jb")){				ConnectionManager.staticClinitSuperClone();
		}else if(classname.equals("jc")){				MainMenuScreen.staticClinitSuperClone();
		}else if(classname.equals("jd")){				SkyDecor.staticClinitSuperClone();
		}else if(classname.equals("jq")){				AreaInfo2.staticClinitSuperClone();
		}else if(classname.equals("jr")){				MenuItem2.staticClinitSuperClone();
		}else if(classname.equals("js")){				MenuLayout3.staticClinitSuperClone();
		}else if(classname.equals("ju")){				ShootController.staticClinitSuperClone();
		}else if(classname.equals("jw")){				Widget.staticClinitSuperClone();
		}else if(classname.equals("jx")){				FriendListScreen.staticClinitSuperClone();
		}else if(classname.equals("jy")){				Particle2.staticClinitSuperClone();
		}else if(classname.equals("ka")){				SplashScreen2.staticClinitSuperClone();
		}else if(classname.equals("kd")){				MessageScreen.staticClinitSuperClone();
		}else if(classname.equals("ke")){				Screen2.staticClinitSuperClone();
		}else if(classname.equals("kf")){				MessageBadge.staticClinitSuperClone();
		}else if(classname.equals("kg")){				TranslucentPanel.staticClinitSuperClone();
		}else if(classname.equals("kl")){				Popup.staticClinitSuperClone();
		}else if(classname.equals("ko")){				BoardListScreen2.staticClinitSuperClone();
		}else if(classname.equals("ks")){				Fonts.staticClinitSuperClone();
		}else if(classname.equals("kt")){				Level.staticClinitSuperClone();
		}else if(classname.equals("kw")){				Tile.staticClinitSuperClone();
		}else if(classname.equals("ky")){				GameCanvas2.staticClinitSuperClone();
		}else if(classname.equals("kz")){				BoardInfo2.staticClinitSuperClone();
		}else if(classname.equals("la")){				EffectSprite.staticClinitSuperClone();
		}else if(classname.equals("lh")){				ShopItem.staticClinitSuperClone();
		}else if(classname.equals("lo")){				GameMidlet.staticClinitSuperClone();
		}else if(classname.equals("lr")){				MapManager.staticClinitSuperClone();
		}
	}
	/**
	 * Runs staticSuperCleaningRoutine() on the one class whose id equals classname. It uses the
	 * same rules as reinitClass: exact ids, and "TerrainMidlet" spelled in full. Unknown names do nothing and null throws. This method
	 * does not call reinitClass, so any pairing of the two calls for one class is left to the
	 * caller.
	 */
	public static void cleanClass(String classname){
		// This chain must list exactly the same ids as the chain in reinitClass. A class added to one method but not the other would be handled by
		// one method and silently skipped by the other. As in reinitClass, a null classname throws
		// NullPointerException on the first equals call. An unmatched name returns without calling
		// anything.
		if(classname.equals("a")){				EffectList.staticSuperCleaningRoutine();
		}else if(classname.equals("af")){		Camera.staticSuperCleaningRoutine();
		}else if(classname.equals("ag")){		WideChatBubble.staticSuperCleaningRoutine();
		}else if(classname.equals("ah")){		NarrowChatBubble.staticSuperCleaningRoutine();
		}else if(classname.equals("ai")){		SettingsScreen.staticSuperCleaningRoutine();
		}else if(classname.equals("au")){		NetworkMessageHandler.staticSuperCleaningRoutine();
		}else if(classname.equals("b")){		Shot.staticSuperCleaningRoutine();
		}else if(classname.equals("bd")){		Friend.staticSuperCleaningRoutine();
		}else if(classname.equals("be")){		TopUpOptionsScreen.staticSuperCleaningRoutine();
		}else if(classname.equals("bh")){		TopUpOption.staticSuperCleaningRoutine();
		}else if(classname.equals("bj")){		WorldMap.staticSuperCleaningRoutine();
		}else if(classname.equals("bn")){		BattleModel.staticSuperCleaningRoutine();
		}else if(classname.equals("bp")){		Soldier.staticSuperCleaningRoutine();
		}else if(classname.equals("bv")){		TurnTimer.staticSuperCleaningRoutine();
		}else if(classname.equals("by")){		BattleManager.staticSuperCleaningRoutine();
		}else if(classname.equals("ca")){		Animation.staticSuperCleaningRoutine();
		}else if(classname.equals("cd")){		MedicItem.staticSuperCleaningRoutine();
		}else if(classname.equals("cg")){		AvatarData.staticSuperCleaningRoutine();
		}else if(classname.equals("ch")){		Packet.staticSuperCleaningRoutine();
		}else if(classname.equals("ci")){		FighterSprite.staticSuperCleaningRoutine();
		}else if(classname.equals("ck")){		Vector3.staticSuperCleaningRoutine();
		}else if(classname.equals("co")){		InputDialog.staticSuperCleaningRoutine();
		}else if(classname.equals("cs")){		SoundController.staticSuperCleaningRoutine();
		}else if(classname.equals("cu")){		ImageLoader.staticSuperCleaningRoutine();
		}else if(classname.equals("cw")){		Dialog.staticSuperCleaningRoutine();
		}else if(classname.equals("cx")){		ClientSession.staticSuperCleaningRoutine();
		}else if(classname.equals("d")){		Controller.staticSuperCleaningRoutine();
		}else if(classname.equals("dd")){		Marquee.staticSuperCleaningRoutine();
		}else if(classname.equals("de")){		InfoRecord.staticSuperCleaningRoutine();
		}else if(classname.equals("df")){		ListLayout.staticSuperCleaningRoutine();
		}else if(classname.equals("dg")){		LocalStorage.staticSuperCleaningRoutine();
		}else if(classname.equals("dh")){		TitleScreen.staticSuperCleaningRoutine();
		}else if(classname.equals("di")){		GameController.staticSuperCleaningRoutine();
		}else if(classname.equals("dk")){		BattleState.staticSuperCleaningRoutine();
		}else if(classname.equals("dm")){		TextField.staticSuperCleaningRoutine();
		}else if(classname.equals("dn")){		ClientManager.staticSuperCleaningRoutine();
		}else if(classname.equals("do")){		MenuScreen.staticSuperCleaningRoutine();
		}else if(classname.equals("dp")){		SkyLayer.staticSuperCleaningRoutine();
		}else if(classname.equals("eb")){		AreaInfo.staticSuperCleaningRoutine();
		}else if(classname.equals("ec")){		MenuItem.staticSuperCleaningRoutine();
		}else if(classname.equals("ed")){		MenuLayout.staticSuperCleaningRoutine();
		}else if(classname.equals("ef")){		ShotManager.staticSuperCleaningRoutine();
		}else if(classname.equals("eh")){		BaseScreen.staticSuperCleaningRoutine();
		}else if(classname.equals("ei")){		FriendsScreen.staticSuperCleaningRoutine();
		}else if(classname.equals("ej")){		Effect.staticSuperCleaningRoutine();
		}else if(classname.equals("el")){		SplashScreen.staticSuperCleaningRoutine();
		}else if(classname.equals("eo")){		MessagesScreen.staticSuperCleaningRoutine();
		}else if(classname.equals("ep")){		Screen.staticSuperCleaningRoutine();
		}else if(classname.equals("eq")){		MessageIcon.staticSuperCleaningRoutine();
		}else if(classname.equals("er")){		TransparentPanel.staticSuperCleaningRoutine();
		}else if(classname.equals("ew")){		Overlay.staticSuperCleaningRoutine();
		}else if(classname.equals("ez")){		BoardListScreen.staticSuperCleaningRoutine();
		}else if(classname.equals("fc")){		FontSet.staticSuperCleaningRoutine();
		}else if(classname.equals("fd")){		MapLayer.staticSuperCleaningRoutine();
		}else if(classname.equals("fg")){		TerrainPiece.staticSuperCleaningRoutine();
		}else if(classname.equals("fi")){		GameCanvas.staticSuperCleaningRoutine();
		}else if(classname.equals("fj")){		BoardInfo.staticSuperCleaningRoutine();
		}else if(classname.equals("g")){		Effect2.staticSuperCleaningRoutine();
		}else if(classname.equals("n")){    	Item.staticSuperCleaningRoutine();
		}else if(classname.equals("TerrainMidlet")){	TerrainMidlet.staticSuperCleaningRoutine();
		}else if(classname.equals("w")){				GameMap.staticSuperCleaningRoutine();
		}else if(classname.equals("fk")){				ParticleList.staticSuperCleaningRoutine();
		}else if(classname.equals("fq")){				Camera2.staticSuperCleaningRoutine();
		}else if(classname.equals("fr")){				WideBubble.staticSuperCleaningRoutine();
		}else if(classname.equals("fs")){				NarrowBubble.staticSuperCleaningRoutine();
		}else if(classname.equals("ft")){				OptionsScreen.staticSuperCleaningRoutine();
		}else if(classname.equals("gf")){				Session.staticSuperCleaningRoutine();
		}else if(classname.equals("gl")){				Projectile.staticSuperCleaningRoutine();
		}else if(classname.equals("gp")){				PlayerInfo.staticSuperCleaningRoutine();
		}else if(classname.equals("gq")){				TopUpScreen.staticSuperCleaningRoutine();
		}else if(classname.equals("gt")){				TopUpPackage.staticSuperCleaningRoutine();
		}else if(classname.equals("gv")){				Panel.staticSuperCleaningRoutine();
		}else if(classname.equals("gz")){				Match.staticSuperCleaningRoutine();
		}else if(classname.equals("hb")){				Trooper.staticSuperCleaningRoutine();
		}else if(classname.equals("hh")){				TurnClock.staticSuperCleaningRoutine();
		}else if(classname.equals("hk")){				GameState.staticSuperCleaningRoutine();
		}else if(classname.equals("hn")){				SpriteSheet.staticSuperCleaningRoutine();
		}else if(classname.equals("hq")){				MedicKit.staticSuperCleaningRoutine();
		}else if(classname.equals("ht")){				Payload.staticSuperCleaningRoutine();
		}else if(classname.equals("hu")){				NetMessage.staticSuperCleaningRoutine();
		}else if(classname.equals("hv")){				Fighter.staticSuperCleaningRoutine();
		}else if(classname.equals("hx")){				Point3D.staticSuperCleaningRoutine();
		}else if(classname.equals("ib")){				MessageDialog.staticSuperCleaningRoutine();
		}else if(classname.equals("if")){				SoundPlayer.staticSuperCleaningRoutine();
		}else if(classname.equals("ih")){				GameUtils.staticSuperCleaningRoutine();
		}else if(classname.equals("ij")){				ChoiceDialog.staticSuperCleaningRoutine();
		}else if(classname.equals("ik")){				MessageSender.staticSuperCleaningRoutine();
		}else if(classname.equals("in")){				GunShopRoom.staticSuperCleaningRoutine();
		}else if(classname.equals("ir")){				ScrollingText.staticSuperCleaningRoutine();
		}else if(classname.equals("is")){				ListItem.staticSuperCleaningRoutine();
		}else if(classname.equals("it")){				MenuLayout2.staticSuperCleaningRoutine();
		}else if(classname.equals("iu")){				RecordStorage.staticSuperCleaningRoutine();
		}else if(classname.equals("iv")){				LoginScreen.staticSuperCleaningRoutine();
		}else if(classname.equals("iw")){				GameController2.staticSuperCleaningRoutine();
		}else if(classname.equals("iy")){				BetPanel.staticSuperCleaningRoutine();
		}else if(classname.equals("ja")){				TextField2.staticSuperCleaningRoutine();
		}else if(classname.equals("jb")){				ConnectionManager.staticSuperCleaningRoutine();
		}else if(classname.equals("jc")){				MainMenuScreen.staticSuperCleaningRoutine();
		}else if(classname.equals("jd")){				SkyDecor.staticSuperCleaningRoutine();
		}else if(classname.equals("jq")){				AreaInfo2.staticSuperCleaningRoutine();
		}else if(classname.equals("jr")){				MenuItem2.staticSuperCleaningRoutine();
		}else if(classname.equals("js")){				MenuLayout3.staticSuperCleaningRoutine();
		}else if(classname.equals("ju")){				ShootController.staticSuperCleaningRoutine();
		}else if(classname.equals("jw")){				Widget.staticSuperCleaningRoutine();
		}else if(classname.equals("jx")){				FriendListScreen.staticSuperCleaningRoutine();
		}else if(classname.equals("jy")){				Particle2.staticSuperCleaningRoutine();
		}else if(classname.equals("ka")){				SplashScreen2.staticSuperCleaningRoutine();
		}else if(classname.equals("kd")){				MessageScreen.staticSuperCleaningRoutine();
		}else if(classname.equals("ke")){				Screen2.staticSuperCleaningRoutine();
		}else if(classname.equals("kf")){				MessageBadge.staticSuperCleaningRoutine();
		}else if(classname.equals("kg")){				TranslucentPanel.staticSuperCleaningRoutine();
		}else if(classname.equals("kl")){				Popup.staticSuperCleaningRoutine();
		}else if(classname.equals("ko")){				BoardListScreen2.staticSuperCleaningRoutine();
		}else if(classname.equals("ks")){				Fonts.staticSuperCleaningRoutine();
		}else if(classname.equals("kt")){				Level.staticSuperCleaningRoutine();
		}else if(classname.equals("kw")){				Tile.staticSuperCleaningRoutine();
		}else if(classname.equals("ky")){				GameCanvas2.staticSuperCleaningRoutine();
		}else if(classname.equals("kz")){				BoardInfo2.staticSuperCleaningRoutine();
		}else if(classname.equals("la")){				EffectSprite.staticSuperCleaningRoutine();
		}else if(classname.equals("lh")){				ShopItem.staticSuperCleaningRoutine();
		}else if(classname.equals("lo")){				GameMidlet.staticSuperCleaningRoutine();
		}else if(classname.equals("lr")){				MapManager.staticSuperCleaningRoutine();
		}
	}
	
	

}
