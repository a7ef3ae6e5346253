/*
 * Runs the pre-match room screen: it keeps eight seats of Friend records, draws them with the
 * chosen map, wager and loadout row, and sends ready, start, chat and leave requests through
 * ClientSession. Server-driven setters such as setSlots, setHostId, setReady, moveSlot and
 * clearSlot change the shared slots vector, and paint and animate read that vector every frame.
 * Seat parity decides the team: even seats stand on the left, odd seats on the right. handleInput
 * moves one of several cursors depending on the mode flags, and animate picks the softkeys from
 * the same flags. setSlots must run before any frame, because paint, animate and handleInput all
 * index slots by mySlot.
 */
package unnamed;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

/**
 * Screen for one battle room; the static helpers at the bottom read or change its private state
 * for code that holds a Controller reference.
 */
public final class Controller extends Screen {
	/**
	 * Gun stat text indexed by a Friend's gun (0 to 2); the tooltips and setSlotWeapon's speech
	 * bubble read the same entries.
	 */
	private static String[] weaponInfos;
	/**
	 * One Friend per seat, where the index is the seat; an id of -1 marks an empty seat everywhere
	 * in this class, and paint assumes at least eight entries.
	 */
	public Vector slots;
	/**
	 * Stays -1 until setSlots finds the local player, so methods that read slots.elementAt(mySlot)
	 * need setSlots to have run first.
	 */
	private int mySlot;
	/**
	 * Per-seat centre coordinates for sprites, names and speech bubbles, filled in the
	 * constructor.
	 */
	private int[] slotX;
	private int[] slotY;
	private static byte slotCount;
	private static Image[] playerImages;
	private static Image[] gunImages;
	private static Image[] mapImages;
	private static Image statusIcons;
	public static Image menuBackground;
	/**
	 * Stake shown on screen and checked against TerrainMidlet.cache.money before starting or
	 * readying.
	 */
	private int wager;
	private int hostId;
	private int hudY;
	public byte mapIndex;
	/**
	 * Only returned by getMenuRows; nothing in this class changes it after the constructor.
	 */
	private byte menuRows;
	public static byte weaponSlots;
	public byte[] slotWeapons;
	private byte weaponMenuSize;
	private boolean pickingPlayer;
	private boolean inActionRow;
	/**
	 * 0 means the cursor is on the four loadout icons, 1 means it is on the gun box to their
	 * right.
	 */
	private int focusRow;
	private int playerCursor;
	private int rowX;
	private int rowY;
	public WideChatBubble infoPanel;
	TextField chatPanel;
	private MenuItem menuCmd;
	private MenuItem endMatchCmd;
	private MenuItem startCmd;
	private MenuItem readyCmd;
	private MenuItem chooseCmd;
	private MenuItem switchTeamCmd;
	private MenuItem addFriendCmd;
	private MenuItem backCmd;
	private MenuItem friendsCmd;
	private MenuItem messageCmd;
	private MenuItem chatCmd;
	public static Image[] tileImages;
	/**
	 * Frames left before another chat line may be sent; animate counts it down by one per call.
	 */
	private int chatCooldown;
	public int readyCooldown;
	private int slotCursor;
	private int actionCursor;
	/**
	 * Toggles between 44 and 45 on each paint so the map-picker arrows shift by one pixel.
	 */
	private int arrowOffset;
	boolean mapPicking;

	static {
		// Loads every shared image once per class load; staticClinitSuperClone repeats the same
		// steps after staticSuperCleaningRoutine has released them.
		CalraRel.classLoaded("d");
		weaponInfos = new String[] {
				"CANON\nDam: 25\nRadius: 30\nBullet: 1\nWeight: 10",
				"AK\nDam: 10\nRadius: 15\nBullet: 2\nWeight: 5",
				"PROTON\nDam: 10\nRadius: 15\nBullet: 3\nWeight: 8" };
		slotCount = 8;
		weaponSlots = 4;
		tileImages = new Image[9];
		playerImages = new Image[2];
		gunImages = new Image[2];
		playerImages[0] = ImageLoader.loadImage("/player/playerLeft.png");
		playerImages[1] = ImageLoader.loadImage("/player/playerRight.png");
		tileImages[0] = ImageLoader.loadImage("/gui/r0.png");
		tileImages[1] = ImageLoader.loadImage("/gui/r1.png");
		tileImages[2] = ImageLoader.loadImage("/gui/chair0.png");
		tileImages[3] = ImageLoader.loadImage("/gui/chair1.png");
		tileImages[4] = ImageLoader.loadImage("/gui/r2.png");
		tileImages[5] = ImageLoader.loadImage("/gui/ready.png");
		tileImages[6] = ImageLoader.loadImage("/gui/owner.png");
		tileImages[7] = ImageLoader.loadImage("/gui/arrowup.png");
		tileImages[8] = ImageLoader.loadImage("/gui/tile1.png");
		statusIcons = ImageLoader.loadImage("/gui/quanham.png");
		menuBackground = ImageLoader.loadImage("/gui/menubg.png");
		gunImages[0] = ImageLoader.loadImage("/item/itemGun.png");
		gunImages[1] = ImageLoader.loadImage("/item/gunModel.png");
		// Ten map thumbnails, matching the 0 to 9 range that handleInput wraps mapIndex within.
		mapImages = new Image[10];

		for (int i = 0; i < 10; ++i) {
			mapImages[i] = ImageLoader.loadImage("/map/map" + i + ".png");
		}
	}

	/**
	 * Resets the local loadout: slots 0 and 1 get item ids 0 and 1, and the last two get -2, which
	 * showSlotTooltip treats as empty because it is negative.
	 */
	private void initSlotWeapons() {
		slotWeapons[0] = 0;
		slotWeapons[1] = 1;
		slotWeapons[2] = -2;
		slotWeapons[3] = -2;
	}

	/**
	 * Replaces a seat's record directly; mySlot is not updated here, unlike in moveSlot.
	 */
	public final void setSlot(int index, Friend friend) {
		this.slots.setElementAt(friend, index);
	}

	/**
	 * Lists every occupied seat except the local player's and shows them in the pop-up list, each
	 * bound to a WaitMessageAction for that Friend.
	 */
	public final void showRecordsMenu() {
		Vector vector = new Vector();

		for (int i = 0; i < this.slots.size(); ++i) {
			Friend friend;
			if ((friend = (Friend) this.slots.elementAt(i)).id != TerrainMidlet.cache.id && friend.id != -1) {
				vector.addElement(new MenuItem(friend.name, new WaitMessageAction(this, friend)));
			}
		}

		GameCanvas.listLayout.layoutItems(vector, 0);
	}

	public final byte[] getSlotWeapons() {
		return this.slotWeapons;
	}

	/**
	 * Lays out the seats, the loadout row and the softkey commands; slots stays null until
	 * setSlots supplies it.
	 */
	public Controller() {
		this.mySlot = -1;
		this.hudY = 0;
		this.mapIndex = 0;
		this.menuRows = 3;
		this.slotWeapons = new byte[weaponSlots];
		this.weaponMenuSize = 3;
		this.pickingPlayer = false;
		this.inActionRow = false;
		this.focusRow = 0;
		this.rowX = 0;
		this.rowY = 0;
		new NarrowChatBubble();
		this.infoPanel = new WideChatBubble();
		this.chatCooldown = 0;
		this.arrowOffset = 0;
		// even slots stand on the left side, odd slots on the right side
		this.slotX = new int[slotCount];
		this.slotY = new int[slotCount];
		this.slotX[0] = 20;
		this.slotY[0] = GameCanvas.screenHeight - 128;
		this.slotX[1] = GameCanvas.screenWidth - 20;
		this.slotY[1] = GameCanvas.screenHeight - 128;
		this.slotX[2] = 60;
		this.slotY[2] = GameCanvas.screenHeight - 78;
		this.slotX[3] = GameCanvas.screenWidth - 60;
		this.slotY[3] = GameCanvas.screenHeight - 78;
		this.slotX[4] = 60;
		this.slotY[4] = GameCanvas.screenHeight - 128;
		this.slotX[5] = GameCanvas.screenWidth - 60;
		this.slotY[5] = GameCanvas.screenHeight - 128;
		this.slotX[6] = 20;
		this.slotY[6] = GameCanvas.screenHeight - 78;
		this.slotX[7] = GameCanvas.screenWidth - 20;
		this.slotY[7] = GameCanvas.screenHeight - 78;
		this.initSlotWeapons();
		// The loadout row ends 10 px from the right edge: with four slots, (4 << 4) + 26 + 10 =
		// 100, so a 240 px screen puts rowX at 140.
		this.rowX = GameCanvas.screenWidth - ((weaponSlots << 4) + 26 + 10);
		// Only these three widths set hudY; on any other width it keeps the 0 set above, which
		// moves the map arrows up.
		switch (GameCanvas.screenWidth) {
		case 176:
			this.hudY = 15;
			break;
		case 240:
			this.hudY = 20;
			break;
		case 320:
			this.hudY = 20;
		}

		this.rowY = GameCanvas.screenHeight - 47;
		this.chatPanel = new TextField(this);
		this.chatPanel.x = 2;
		this.chatPanel.y = GameCanvas.screenHeight - Screen.softkeyHeight - 25;
		this.chatPanel.width = GameCanvas.screenWidth - 4;
		this.chatPanel.height = Screen.softkeyHeight + 2;
		this.chatPanel.focused = true;
		this.menuCmd = new MenuItem("Menu", new RoomMenuAction(this));
		this.chatCmd = new MenuItem("Chat", new ChatAction(this));
		this.switchTeamCmd = new MenuItem("Đổi phe", new SwitchTeamAction(this));
		this.addFriendCmd = new MenuItem("Kết bạn với..", new ShowMenuAction(this));
		this.readyCmd = new MenuItem("Sẵn sàng", new ReadyAction(this));
		this.startCmd = new MenuItem("Bắt đầu", new StartAction(this));
		this.endMatchCmd = new MenuItem("Rời trận chiến", new LeaveAction(this));
		this.friendsCmd = new MenuItem("Bạn bè", new FriendsAction(this));
		this.messageCmd = new MenuItem("Tin nhắn", new MessageAction(this));
		this.chooseCmd = new MenuItem("Chọn", new ChooseAction(this));
		new MenuItem("Left", new PreviousMapAction(this));
		this.backCmd = new MenuItem("Trở về", new ControllerBackAction(this));
		// Starting softkeys only; animate reassigns all three every frame.
		this.leftCommand = this.menuCmd;
		this.rightCommand = this.endMatchCmd;
	}

	/**
	 * Sends a packet with no payload and shows a cancellable wait message until the server
	 * answers.
	 */
	protected static void requestTeamSwitch() {
		ClientSession session = ClientSession.getInstance();
		Packet packet = new Packet(71);
		GameCanvas.showCancel("Đang thực hiện...");
		session.connection.send(packet);
		packet.close();
	}

	/**
	 * Moves the player's Friend object to the target seat and puts a fresh Friend in the old one;
	 * the player must be seated, because indexOfSlot returns -1 otherwise.
	 */
	public final void moveSlot(int playerId, byte target) {
		int slot = this.indexOfSlot(playerId);
		this.slots.setElementAt(this.slots.elementAt(slot), target);
		this.slots.setElementAt(new Friend(), slot);
		if (playerId == TerrainMidlet.cache.id) {
			this.mySlot = target;
			BattleManager.playerIndex = target;
		}

	}

	/**
	 * Same filter as showRecordsMenu (other occupied seats only), but each entry carries a
	 * BefriendAction.
	 */
	protected final void showAddFriendMenu() {
		Vector vector = new Vector();

		for (int i = 0; i < this.slots.size(); ++i) {
			Friend friend;
			if ((friend = (Friend) this.slots.elementAt(i)).id != TerrainMidlet.cache.id && friend.id != -1) {
				vector.addElement(new MenuItem(friend.name, new BefriendAction(this, friend)));
			}
		}

		GameCanvas.listLayout.layoutItems(vector, 0);
	}

	/**
	 * Builds the same list of other occupied seats, with a KickAction for each entry.
	 */
	protected final void showKickMenu() {
		Vector vector = new Vector();

		for (int i = 0; i < this.slots.size(); ++i) {
			Friend friend;
			if ((friend = (Friend) this.slots.elementAt(i)).id != TerrainMidlet.cache.id && friend.id != -1) {
				vector.addElement(new MenuItem(friend.name, new KickAction(this, friend)));
			}
		}

		GameCanvas.listLayout.layoutItems(vector, 0);
	}

	/**
	 * Checks locally before asking the server to start: the teams must be equal, every other
	 * seated player must be ready, and the local player must afford the wager.
	 */
	protected final void startMatch() {
		int readyCount = 0;
		int notReadyCount = 0;
		int evenCount = 0;
		int oddCount = 0;

		for (int slot = 0; slot < this.slots.size(); ++slot) {
			Friend friend;
			// The local player is left out of the ready tally, so the host's own ready flag never
			// counts.
			if ((friend = (Friend) this.slots.elementAt(slot)).id != TerrainMidlet.cache.id && friend.id != -1) {
				if (friend.ready) {
					++readyCount;
				} else {
					++notReadyCount;
				}
			}

			// even and odd slots belong to the two teams
			if (friend.id != -1) {
				CalraRel.out.println("SLOT AT " + slot);
				if (slot % 2 == 0) {
					++evenCount;
				} else {
					++oddCount;
				}
			}
		}

		// Example: host in seat 0 and one ready guest in seat 1 gives 1 even and 1 odd with
		// readyCount 1, so the start packet is sent; if that guest sat in seat 2 instead, the
		// counts would be 2 and 0 and the team message is shown.
		if (evenCount != oddCount) {
			GameCanvas.showMessage("Số người 2 đội chưa bằng nhau.");
		} else if (readyCount != 0 && notReadyCount <= 0) {
			if (this.wager > TerrainMidlet.cache.money) {
				GameCanvas.showMessage("Bạn không đủ tiền cược.");
				return;
			}

			GameCanvas.showCancel("Đang bắt đầu");
			ClientSession session = ClientSession.getInstance();
			Packet packet = new Packet(20);
			session.connection.send(packet);
			packet.close();
		} else {
			GameCanvas.showMessage("Mọi người chưa sẵn sàng.");
		}
	}

	/**
	 * Sends the chat text only when the cooldown has expired and the text is not blank after
	 * trimming. It clears the field, shows the line above the sender's own seat and blocks chat
	 * for 50 animate frames.
	 */
	protected final void sendChat() {
		if (this.chatCooldown == 0) {
			String text;
			if (!(text = this.chatPanel.getText()).trim().equals("")) {
				this.chatPanel.setText("");
				ClientSession.getInstance().sendString(text);
				this.showSpeechBubble(TerrainMidlet.cache.id, text);
				this.chatCooldown = 50;
			}
		}
	}

	/**
	 * Opens the numeric prompt as an overlay; while GameCanvas.overlay is set, onKeyPressed stops
	 * feeding keys to the chat field.
	 */
	protected final void showBetInput() {
		GameCanvas.inputDialog.show("Số tiền cược", new SetBetAction(this), new CancelBetAction(this), 1);
		GameCanvas.overlay = GameCanvas.inputDialog;
	}

	/**
	 * Tells the server the player is leaving, then returns to the board list if it holds data,
	 * otherwise to menuScreen.
	 */
	protected static void leaveRoom() {
		ClientSession.getInstance().sendLeave();
		if (GameCanvas.boardList.data == null) {
			GameCanvas.menuScreen.activate();
		} else {
			GameCanvas.boardList.activate();
		}
	}

	/**
	 * Offers four team sizes, each bound to its own action; the 1 vs 1 entry uses SendOption2Action.
	 */
	protected final void showTeamSizeMenu() {
		Vector vector;
		(vector = new Vector()).addElement(new MenuItem("4 vs 4", new SendOption8Action(this)));
		vector.addElement(new MenuItem("3 vs 3", new SendOption6Action(this)));
		vector.addElement(new MenuItem("2 vs 2", new SendOption4Action(this)));
		vector.addElement(new MenuItem("1 vs 1", new SendOption2Action(this)));
		GameCanvas.listLayout.layoutItems(vector, 0);
	}

	/**
	 * Closes the map overlay before storing the new index so the next paint shows the chosen map.
	 */
	public final void setMap(byte c) {
		GameCanvas.closeOverlay();
		this.mapIndex = c;
	}

	/**
	 * Stores the gun level on the matching seat and shows its stats above that player; the player
	 * must be seated and c must be 0 to 2 for weaponInfos.
	 */
	public final void setSlotWeapon(int playerId, byte c) {
		Friend friend = null;
		for (int slot = 0; slot < this.slots.size(); ++slot) {
			Friend candidate;
			if ((candidate = (Friend) this.slots.elementAt(slot)).id == playerId) {
				friend = candidate;
				break;
			}
		}

		friend.gun = c;
		this.showSpeechBubble(playerId, weaponInfos[c]);
	}

	/**
	 * Linear search by player id; returns -1 when nobody in slots has that id.
	 */
	private int indexOfSlot(int playerId) {
		for (int slot = 0; slot < this.slots.size(); ++slot) {
			Friend friend;
			if ((friend = (Friend) this.slots.elementAt(slot)).id == playerId) {
				return slot;
			}
		}

		return -1;
	}

	/**
	 * Routes one frame of key flags to whichever cursor is active. Keys 0 and 1 jump the item
	 * list by BattleState.step, and keys 2 and 3 move through the map, the item list, the
	 * loadout row or the gun choices, in that order of priority.
	 */
	public final void handleInput() {
		if (keyPressed[0]) {
			// Step up only when it stays at or above 0; step down clamps to the last item, so
			// neither direction wraps.
			if (this.pickingPlayer && this.playerCursor - BattleState.step >= 0) {
				this.playerCursor -= BattleState.step;
			}
		} else if (keyPressed[1]) {
			if (this.pickingPlayer) {
				this.playerCursor += BattleState.step;
				if (this.playerCursor > BattleState.items.size() - 1) {
					this.playerCursor = BattleState.items.size() - 1;
				}
			}
		} else if (keyPressed[2]) {
			if (this.mapPicking) {
				--this.mapIndex;
				if (this.mapIndex < 0) {
					this.mapIndex = 9;
				}
			} else if (this.focusRow == 0) {
				if (this.pickingPlayer) {
					--this.playerCursor;
					if (this.playerCursor < 0) {
						this.playerCursor = BattleState.items.size() - 1;
					}
				} else {
					--this.slotCursor;
					if (this.slotCursor < 0) {
						this.focusRow = 1;
						this.showWeaponTooltip();
					} else {
						this.showSlotTooltip();
					}
				}
			} else if (this.focusRow == 1) {
				// The three gun choices wrap around, 0 to 2.
				if (this.inActionRow) {
					--this.actionCursor;
					if (this.actionCursor < 0) {
						this.actionCursor = 2;
					}

					this.showActionTooltip();
				} else {
					this.focusRow = 0;
					this.slotCursor = weaponSlots - 1;
					this.showSlotTooltip();
				}
			}
		} else if (keyPressed[3]) {
			if (this.mapPicking) {
				++this.mapIndex;
				if (this.mapIndex >= 10) {
					this.mapIndex = 0;
				}
			} else if (this.focusRow == 0) {
				if (this.pickingPlayer) {
					++this.playerCursor;
					if (this.playerCursor > BattleState.items.size() - 1) {
						this.playerCursor = 0;
					}
				} else {
					++this.slotCursor;
					// slotCursor is left at 4 (or -1 on the other side) while the gun box has
					// focus, and it is reset when focus returns to row 0.
					if (this.slotCursor >= weaponSlots) {
						this.focusRow = 1;
						this.showWeaponTooltip();
					} else {
						this.showSlotTooltip();
					}
				}
			} else if (this.focusRow == 1) {
				if (this.inActionRow) {
					++this.actionCursor;
					if (this.actionCursor >= 3) {
						this.actionCursor = 0;
					}

					this.showActionTooltip();
				} else {
					this.focusRow = 0;
					this.slotCursor = 0;
					this.showSlotTooltip();
				}
			}
		}

		// Runs every frame, even when no key was pressed, so BattleState always follows
		// playerCursor; clearKeys comes last so each press is handled only once.
		BattleState.select(this.playerCursor);
		super.handleInput();
		clearKeys();
	}

	/**
	 * Describes the local player's current gun; the level must be 0 to 2 for the weaponInfos
	 * lookup.
	 */
	private void showWeaponTooltip() {
		byte c = ((Friend) this.slots.elementAt(this.mySlot)).gun;
		this.infoPanel.show(50, this.rowX + 10 + 64, this.rowY, weaponInfos[c]);
	}

	/**
	 * Places the bubble above the highlighted choice, 24 px per choice.
	 */
	private void showActionTooltip() {
		this.infoPanel.show(50, this.rowX + 22 + this.actionCursor * 24, this.rowY - 20,
				weaponInfos[this.actionCursor]);
	}

	/**
	 * Shows the item name for a filled slot, or the empty-slot text for any negative id such as
	 * the -2 set by initSlotWeapons.
	 */
	private void showSlotTooltip() {
		this.infoPanel.show(20, this.rowX + 10 + (this.slotCursor << 4), this.rowY,
				this.slotWeapons[this.slotCursor] >= 0 ? Item.names[this.slotWeapons[this.slotCursor]] : "Slot Trống");
	}

	/**
	 * Per-frame update: counts down both cooldowns, picks the softkeys from role and mode, then
	 * ticks the chat field and BattleState.
	 */
	public final void animate() {
		if (this.readyCooldown > 0) {
			--this.readyCooldown;
		}

		if (this.chatCooldown > 0) {
			--this.chatCooldown;
		}

		// An empty chat field means normal room commands; once text is typed, the centre key sends
		// it and the right key belongs to the text field.
		if (this.chatPanel.getText().equals("")) {
			this.leftCommand = this.menuCmd;
			this.rightCommand = this.endMatchCmd;
			// Non-hosts get the ready toggle on the right, with its label showing the reverse of
			// their current state; the host gets start.
			if (this.hostId != TerrainMidlet.cache.id) {
				this.rightCommand = this.readyCmd;
				this.readyCmd.label = "Sẵn sàng";

				for (int i = 0; i < this.slots.size(); ++i) {
					Friend friend;
					if ((friend = (Friend) this.slots.elementAt(i)).id == TerrainMidlet.cache.id && friend.ready) {
						this.readyCmd.label = "Ko s.sàng";
						if (this.readyCooldown == 0) {
							this.centerCommand = this.readyCmd;
						} else {
							this.centerCommand = null;
						}
					}
				}
			} else {
				this.rightCommand = this.startCmd;
				this.startCmd.label = "Bắt đầu";
			}

			// This decides the final centre key: a ready non-host gets none, and everyone else
			// gets the choose command.
			if (this.hostId != TerrainMidlet.cache.id
					&& ((Friend) this.slots.elementAt(this.mySlot)).ready) {
				this.centerCommand = null;
			} else {
				this.centerCommand = this.chooseCmd;
			}

			// Modal pickers hide the side softkeys; the player list and gun choices put back only
			// a back command on the right.
			if (this.inActionRow || this.pickingPlayer || this.mapPicking) {
				this.rightCommand = null;
				this.leftCommand = null;
			}

			if (this.pickingPlayer || this.inActionRow) {
				this.rightCommand = this.backCmd;
			}
		} else {
			this.centerCommand = this.chatCmd;
			this.rightCommand = this.chatPanel.command;
		}

		this.chatPanel.update();
		BattleState.tick();
	}

	/**
	 * Draws in layers from back to front: background strips, seats, wager, battle HUD, loadout
	 * row, map header, then the optional player list and gun choices, and last the chat field and
	 * the superclass softkeys.
	 */
	public final void paint(Graphics graphics) {
		fillBackground(graphics);

		// Repeats the 32 px background image across the screen at 159 px above the bottom.
		for (int x = 0; x < GameCanvas.screenWidth; x += 32) {
			graphics.drawImage(menuBackground, x, GameCanvas.screenHeight - 144 - 15, 0);
		}

		// Two rows of floor tiles at 68 and 116 px above the bottom.
		for (int row = 0; row < 2; ++row) {
			for (int x = 0; x < GameCanvas.screenWidth; x += 32) {
				graphics.drawImage(tileImages[8], x, GameCanvas.screenHeight - 48 * (row + 1) - 20, 0);
			}
		}

		// even slots use the left-facing sprite, odd slots the right-facing one
		for (int slot = 0; slot < 8; ++slot) {
			Friend friend;
			if ((friend = (Friend) this.slots.elementAt(slot)).id != -1) {
				// Even seats use mirror transform 2 on the gun and the left-facing player image,
				// so both teams face the centre; the gun is moved 2 px toward the body.
				int side = slot % 2 == 0 ? 0 : 1;
				// The gun model strip holds 24x24 frames side by side, so level n is cut from x =
				// 24n.
				graphics.drawRegion(gunImages[1], 24
						* friend.gun, 0, 24, 24, side == 0 ? 2 : 0,
						this.slotX[slot] + (side == 0 ? 2 : -2),
						this.slotY[slot] + 2, 3);
				graphics.drawImage(playerImages[side], this.slotX[slot],
						this.slotY[slot], 3);
				// The rank icon strip holds 12x12 frames stacked vertically, chosen by
				// friend.rank.
				graphics.drawRegion(statusIcons, 0, 12 * friend.rank, 12, 12, 0,
						this.slotX[slot], this.slotY[slot] - 15, 3);
				FontSet.nameFont.drawString(graphics, friend.name, this.slotX[slot],
						this.slotY[slot] + 14, 2);
				// The host is always flagged ready by setHostId, so the host gets the host label
				// instead of the ok mark.
				if (friend.ready && friend.id != this.hostId) {
					FontSet.bodyFont.drawString(graphics, "ok", this.slotX[slot],
							this.slotY[slot] - 32, 2);
				}

				if (friend.id == this.hostId) {
					FontSet.bodyFont.drawString(graphics, "chủ", this.slotX[slot],
							this.slotY[slot] - 32, 2);
				}
			}
		}

		FontSet.bodyFont.drawString(graphics, "Cược: " + this.wager + "~", GameCanvas.centerX, 58, 2);
		BattleState.drawBattleHud(0, GameCanvas.screenHeight - 50, graphics);
		this.paintWeaponRow(graphics);
		// the map arrows wiggle by one pixel every frame
		if (this.arrowOffset == 44) {
			this.arrowOffset = 45;
		} else {
			this.arrowOffset = 44;
		}

		if (this.mapPicking) {
			// Highlight colour blink: tick % 10 in 6 to 9 uses the first colour and 0 to 5 the
			// second, a 10-tick cycle.
			graphics.setColor(GameCanvas.tick % 10 > 5 ? 16776960 : 16711680);
			graphics.fillRect(GameCanvas.centerX - 41, 2, 82, 42);
			// MIDP transforms 4 and 7 turn the upward arrow sprite sideways, one toward each side
			// of the map thumbnail.
			graphics.drawRegion(tileImages[7], 0, 0, 13, 11, 4, GameCanvas.centerX
					- (this.arrowOffset + 10), this.hudY - 5, 0);
			graphics.drawRegion(tileImages[7], 0, 0, 13, 11, 7, GameCanvas.centerX
					+ this.arrowOffset, this.hudY - 5, 0);
		}

		graphics.drawImage(mapImages[this.mapIndex], GameCanvas.centerX, 3, 17);
		FontSet.bodyFont.drawString(graphics, "Map " + (this.mapIndex + 1) + " : "
				+ GameMap.mapNames[this.mapIndex], GameCanvas.centerX, 45, 2);
		// The player list is centred horizontally and sits 102 px above the loadout row.
		if (this.pickingPlayer && this.focusRow == 0) {
			int listX = viewWidth - BattleState.width >> 1;
			int listY = this.rowY - 102;
			BattleState.drawCursor((byte) 1, listX - 5, listY - 15, graphics);
			BattleState.drawList(this.playerCursor, listX, listY, graphics, true);
		}

		if (this.inActionRow) {
			this.paintActionRow(graphics);
		}

		// Resets translation and clip that earlier drawing may have changed, so the chat field and
		// softkeys draw in plain screen coordinates.
		graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY());
		graphics.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
		if (!this.chatPanel.getText().equals("")) {
			this.chatPanel.paint(graphics);
		}

		super.paint(graphics);
	}

	/**
	 * Draws the three gun choices 26 px apart above the loadout row and blinks a frame behind the
	 * one under actionCursor.
	 */
	private void paintActionRow(Graphics graphics) {
		for (int i = 0; i < this.weaponMenuSize; ++i) {
			if (i == this.actionCursor) {
				graphics
						.setColor(GameCanvas.tick % 10 > 5 ? 16776960
								: 16711680);
				graphics.fillRect(this.rowX + 20 + i * 26 - 1, this.rowY - 21,
						26, 18);
			}

			graphics
					.drawRegion(gunImages[0], i * 24, 0, 24, 16, 0,
							this.rowX + 20 + i * 26, this.rowY - 20, 0);
		}

	}

	/**
	 * Every time the screen is shown again, the local loadout returns to its default slots.
	 */
	public final void activate() {
		super.activate();
		this.initSlotWeapons();
	}

	/**
	 * Draws the four loadout icons 18 px apart, then the gun box after them at rowX + 72; each
	 * highlight appears only when its row has focus and no picker is open.
	 */
	private void paintWeaponRow(Graphics graphics) {
		for (int i = 0; i < weaponSlots; ++i) {
			if (i == this.slotCursor && this.focusRow == 0
					&& !this.pickingPlayer && !this.mapPicking) {
				graphics
						.setColor(GameCanvas.tick % 10 > 5 ? 16776960
								: 16711680);
				graphics
						.fillRect(this.rowX + i * 18 - 1, this.rowY - 1, 18, 18);
			}

			if (this.slotWeapons[i] != -1) {
				Item.drawIcon(graphics, this.slotWeapons[i],
						this.rowX + i * 18, this.rowY);
			}
		}

		if (this.focusRow == 1 && !this.inActionRow && !this.mapPicking) {
			graphics.setColor(GameCanvas.tick % 10 > 5 ? 16776960
					: 16711680);
			graphics.fillRect(this.rowX + weaponSlots * 18 - 1, this.rowY - 1,
					26, 18);
		}

		byte c;
		// A level of -1 leaves the gun box empty; otherwise its 24x16 frame is cut from the item
		// gun strip.
		if ((c = ((Friend) this.slots.elementAt(this.mySlot)).gun) != -1) {
			graphics.drawRegion(gunImages[0], 24 * c, 0, 24, 16, 0,
					this.rowX + weaponSlots * 18, this.rowY, 0);
		}

	}

	/**
	 * Returns an empty string rather than null when the id is not seated.
	 */
	public final String getPlayerName(int playerId) {
		for (int slot = 0; slot < this.slots.size(); ++slot) {
			Friend friend;
			if ((friend = (Friend) this.slots.elementAt(slot)).id == playerId) {
				return friend.name;
			}
		}

		return "";
	}

	/**
	 * Keeps the given vector itself as the seat list, marks the host ready, and then finds the
	 * local player's seat. If the player is absent, mySlot keeps its previous value.
	 */
	public final void setSlots(int hostId, int wager, Vector slots) {
		this.wager = wager;
		this.slots = slots;
		this.setHostId(hostId);

		for (int slot = 0; slot < slots.size(); ++slot) {
			if (((Friend) slots.elementAt(slot)).id == TerrainMidlet.cache.id) {
				this.mySlot = slot;
				BattleManager.playerIndex = (byte) slot;
				break;
			}
		}

	}

	/**
	 * Marks only the host ready and leaves every other flag as it was; markHostReady also clears
	 * the others.
	 */
	public final void setHostId(int hostId) {
		this.hostId = hostId;

		for (int slot = 0; slot < this.slots.size(); ++slot) {
			Friend friend;
			if ((friend = (Friend) this.slots.elementAt(slot)).id == this.hostId) {
				friend.ready = true;
			}
		}

	}

	/**
	 * Makes a new bubble at the speaker's seat, 10 px above it; the speaker must be seated.
	 */
	public final void showSpeechBubble(int playerId, String text) {
		int slot = this.indexOfSlot(playerId);
		NarrowChatBubble bubble;
		(bubble = new NarrowChatBubble()).show(90, this.slotX[slot],
				this.slotY[slot] - 10, text);
	}

	/**
	 * Empties the seat in place instead of removing it, so indices, positions and team parity of
	 * the other seats stay fixed; leaving one's own seat also resets the loadout.
	 */
	public final void clearSlot(int playerId) {
		for (int slot = 0; slot < this.slots.size(); ++slot) {
			Friend friend;
			if ((friend = (Friend) this.slots.elementAt(slot)).id == playerId) {
				friend.id = -1;
				friend.name = "";
				friend.ready = false;
				if (slot == this.mySlot) {
					this.initSlotWeapons();
				}
			}
		}

	}

	/**
	 * Host ready, everyone else not ready.
	 */
	public final void markHostReady() {
		for (int i = 0; i < this.slots.size(); ++i) {
			Friend friend;
			if ((friend = (Friend) this.slots.elementAt(i)).id == this.hostId) {
				friend.ready = true;
			} else {
				friend.ready = false;
			}
		}

	}

	/**
	 * Sets the flag on every seat holding that id; an unknown id changes nothing.
	 */
	public final void setReady(int playerId, boolean ready) {
		for (int slot = 0; slot < this.slots.size(); ++slot) {
			Friend friend;
			if ((friend = (Friend) this.slots.elementAt(slot)).id == playerId) {
				friend.ready = ready;
			}
		}

	}

	/**
	 * A new wager clears every ready flag, the host's included, so everyone must confirm again.
	 */
	public final void setBet(int bet) {
		this.wager = bet;

		for (int slot = 0; slot < this.slots.size(); ++slot) {
			((Friend) this.slots.elementAt(slot)).ready = false;
		}

	}

	/**
	 * Typing goes to the chat field only when no overlay such as the bet prompt is open.
	 */
	public final void onKeyPressed(int keyCode) {
		if (GameCanvas.overlay == null) {
			this.chatPanel.onKeyPressed(keyCode);
		}

		super.onKeyPressed(keyCode);
	}

	/**
	 * Builds the room menu from role and occupancy: switching team is offered to the host or to
	 * anyone not yet ready, settings and kick only to the host, and befriend, kick and
	 * achievements only when another player is seated.
	 */
	static void showRoomMenu(Controller controller) {
		MenuItem settingsItem = new MenuItem("Cài đặt..",
				new OpenRoomSettingsMenu(controller));
		MenuItem kickItem = new MenuItem("Kick..", new KickMenuAction(controller));
		Vector vector = new Vector();
		if (!((Friend) controller.slots.elementAt(controller.mySlot)).ready
				|| controller.hostId == TerrainMidlet.cache.id) {
			vector.addElement(controller.switchTeamCmd);
		}

		if (controller.hostId == TerrainMidlet.cache.id) {
			vector.addElement(settingsItem);
		}

		int hasOthers = 0;

		for (int slot = 0; slot < controller.slots.size(); ++slot) {
			Friend friend;
			if ((friend = (Friend) controller.slots.elementAt(slot)).id != TerrainMidlet.cache.id && friend.id != -1) {
				hasOthers = 1;
				break;
			}
		}

		if (hasOthers != 0) {
			vector.addElement(controller.addFriendCmd);
		}

		if (hasOthers != 0 && controller.hostId == TerrainMidlet.cache.id) {
			vector.addElement(kickItem);
		}

		if (hasOthers != 0) {
			vector.addElement(new MenuItem("Xem thành tích..", new RecordsMenuAction(
					controller)));
		}

		vector.addElement(controller.friendsCmd);
		vector.addElement(controller.messageCmd);
		vector.addElement(controller.endMatchCmd);
		GameCanvas.listLayout.layoutItems(vector, 0);
	}

	/**
	 * Toggles the local ready flag through the server, doing nothing while readyCooldown runs.
	 * Becoming ready needs coins of at least the wager and starts a 50-frame cooldown, while
	 * withdrawing skips both.
	 */
	static void sendReadyState(Controller controller) {
		if (controller.readyCooldown == 0) {
			boolean ready;
			if (ready = !((Friend) controller.slots.elementAt(controller.mySlot)).ready) {
				if (TerrainMidlet.cache.money < controller.wager) {
					GameCanvas.showMessage("Bạn không thể sẵn sàng do không đủ tiền cược");
					return;
				}

				controller.readyCooldown = 50;
			}

			GameCanvas.showCancel("Đang sẵn sàng");
			ClientSession session = ClientSession.getInstance();
			Packet packet = new Packet(16);

			try {
				packet.output().writeBoolean(ready);
			} catch (IOException e) {
			}

			session.connection.send(packet);
			packet.close();
		}

	}

	/**
	 * Asks for the friend list (29) and shows a wait message; the controller argument is not read.
	 */
	static void requestFriends(Controller controller) {
		GameCanvas.showCancel("Xin chờ..");
		ClientSession.getInstance().requestFriendList();
	}

	static void showMessages(Controller controller) {
		GameCanvas.messagesScreen.showScreen(controller);
	}

	/**
	 * Static accessors that read and set the private cursors and mode flags and refresh tooltips
	 * for code outside this class's instance methods.
	 */
	static int getFocusRow(Controller controller) {
		return controller.focusRow;
	}

	static boolean isPickingPlayer(Controller controller) {
		return controller.pickingPlayer;
	}

	static int getPlayerCursor(Controller controller) {
		return controller.playerCursor;
	}

	static int getSlotCursor(Controller controller) {
		return controller.slotCursor;
	}

	static void setPickingPlayer(Controller controller, boolean z) {
		controller.pickingPlayer = z;
	}

	static void refreshSlotTooltip(Controller controller) {
		controller.showSlotTooltip();
	}

	static boolean isInActionRow(Controller controller) {
		return controller.inActionRow;
	}

	static void setInActionRow(Controller controller, boolean z) {
		controller.inActionRow = z;
	}

	static int getActionCursor(Controller controller) {
		return controller.actionCursor;
	}

	static void refreshActionTooltip(Controller controller) {
		controller.showActionTooltip();
	}

	static byte getMenuRows(Controller controller) {
		return controller.menuRows;
	}

	/**
	 * Opens the password prompt as an overlay with the confirm and clear tasks bound to this
	 * controller.
	 */
	static void showPasswordInput(Controller controller) {
		GameCanvas.inputDialog.show("Đặt mật khẩu", new SetRoomPasswordAction(controller), new CancelRoomPasswordAction(controller), 3);
		GameCanvas.overlay = GameCanvas.inputDialog;
	}

	/**
	 * Opens the room-name prompt the same way, using input kind 0 instead of 3.
	 */
	static void showNameInput(Controller controller) {
		GameCanvas.inputDialog.show("Đặt tên trận chiến", new RoomNameInputAction(controller), new ExitAction(
				controller), 0);
		GameCanvas.overlay = GameCanvas.inputDialog;
	}

	/**
	 * Same steps as the static block; it must run again after staticSuperCleaningRoutine before a
	 * new Controller is built or painted, because the constructor sizes slotWeapons from
	 * weaponSlots.
	 */
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("d");
		weaponInfos = new String[] {
				"CANON\nDam: 25\nRadius: 30\nBullet: 1\nWeight: 10",
				"AK\nDam: 10\nRadius: 15\nBullet: 2\nWeight: 5",
				"PROTON\nDam: 10\nRadius: 15\nBullet: 3\nWeight: 8" };
		slotCount = 8;
		weaponSlots = 4;
		tileImages = new Image[9];
		playerImages = new Image[2];
		gunImages = new Image[2];
		playerImages[0] = ImageLoader.loadImage("/player/playerLeft.png");
		playerImages[1] = ImageLoader.loadImage("/player/playerRight.png");
		tileImages[0] = ImageLoader.loadImage("/gui/r0.png");
		tileImages[1] = ImageLoader.loadImage("/gui/r1.png");
		tileImages[2] = ImageLoader.loadImage("/gui/chair0.png");
		tileImages[3] = ImageLoader.loadImage("/gui/chair1.png");
		tileImages[4] = ImageLoader.loadImage("/gui/r2.png");
		tileImages[5] = ImageLoader.loadImage("/gui/ready.png");
		tileImages[6] = ImageLoader.loadImage("/gui/owner.png");
		tileImages[7] = ImageLoader.loadImage("/gui/arrowup.png");
		tileImages[8] = ImageLoader.loadImage("/gui/tile1.png");
		statusIcons = ImageLoader.loadImage("/gui/quanham.png");
		menuBackground = ImageLoader.loadImage("/gui/menubg.png");
		gunImages[0] = ImageLoader.loadImage("/item/itemGun.png");
		gunImages[1] = ImageLoader.loadImage("/item/gunModel.png");
		mapImages = new Image[10];

		for (int i = 0; i < 10; ++i) {
			mapImages[i] = ImageLoader.loadImage("/map/map" + i + ".png");
		}

	}

	/**
	 * Drops the shared images and tables and sets both counts to 0; any Controller used afterwards
	 * without staticClinitSuperClone would index null arrays.
	 */
	public static void staticSuperCleaningRoutine() {
		weaponInfos = null;
		slotCount = 0;
		playerImages = null;
		gunImages = null;
		mapImages = null;
		statusIcons = null;
		menuBackground = null;
		weaponSlots = 0;
		tileImages = null;
	}
}
