/*
 * Runs the title and login screen as three modes that animate(), handleInput() and paint() all
 * check each frame. It starts in sound options (inOptions), where the volume moves in steps of 10.
 * Either sound choice starts music, saves the volume and switches to the intro (inGame). The intro
 * flies a fighter that drops eight bombs, then steps phase 1 to 3 as the team image rises away,
 * the bombs explode and the logo climbs; the intro ends when the logo settles above the fields or
 * the skip key is pressed. Then the two TextField2 boxes slide in from opposite edges, and onLogin
 * or onRegister check the input and send a NetMessage through MessageSender.
 */
package unnamed;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class LoginScreen extends Screen2 {

	static {
		CalraRel.classLoaded("iv");
		soundVolume = 50;
	}

	public TextField2 userIdField;
	public TextField2 passwordField;
	/**
	 * 0 while the user id field has focus, 1 for the password field; handleInput keeps this, both
	 * focused flags and rightKey in step.
	 */
	int focusIndex;

	// Target x of the text fields
	private int panelX;
	/**
	 * Width of both text fields, clamped to 70..99 in the constructor.
	 */
	private int panelWidth;

	public static Image logoImage;
	private static Image fighterImage;

	/**
	 * With both inGame and inOptions false the login form is live; fighterFlying ends once the
	 * fighter is above the top edge; showClouds is cleared only by skipping the intro.
	 */
	private boolean inGame;
	private boolean fighterFlying;
	private boolean showClouds;
	private boolean inOptions;

	// Stage of the intro animation
	public int phase = 0;

	// animation fighter and smoke
	private int fighterX;
	private int fighterY;
	private int fighterSpeedX;
	private int fighterSpeedY;
	// marker smoke effect
	public SpriteSheet smokeEffect;

	// team anim
	private int teamY;
	private int teamX;

	// logo anim
	private int logoX;
	private int logoY;

	// for drawing all cloud when login screen
	private int cloudX[];
	private int cloudY[];
	// speed cloud when login screen
	private int cloudSpeedX[];
	private int cloudSpeedY[];
	// bomb effect
	public SpriteSheet bombEffect;

	// explosion effect
	public SpriteSheet explosionEffect;

	// for drawing maker smoke
	public /* TitleSmoke2 */ Vector smokes;
	// falling bombs
	public /* Bomb2 */ Vector bombs;
	// for drawing explosion
	public /* TitleExplosion2 */ Vector explosions;

	// countdown before the logo moves up
	private int teamTimer;
	private Image teamImage;

	/**
	 * Volume in percent, 0..100; static, so every instance and the cleanup routine share it.
	 */
	private static int soundVolume = 50;

	/** Moves the text fields off screen so they slide in again. */
	public final void enter() {
		positionFields();
		super.enter();
	}

	/**
	 * Loads stored settings and images, places the fighter just off the left edge and four clouds
	 * at or past the right edge, and builds both fields.
	 */
	public LoginScreen() {
		LoginScreen self = this;
		this.inOptions = true;
		self.phase = 0;

		self.soundVolume = RecordStorage.loadByte(RecordStorage.SOUND);
		// A missing sound record reads as 0, and so does a saved silent choice, so both start the
		// options at 50.
		if (self.soundVolume == 0)
			self.soundVolume = 50;
		self.teamImage = GameUtils.loadImage("/gui/team.png");
		// The team image and logo start below the bottom edge and the intro moves them up.
		self.teamY = GameCanvas2.screenHeight + 50;
		self.teamX = GameCanvas2.centerX;

		self.logoX = GameCanvas2.centerX;
		self.logoY = GameCanvas2.screenHeight +15;

		self.fighterImage = GameUtils.loadImage("/gui/fighter.png");
		// Minus the image width keeps the fighter fully off screen on the first frame; it then
		// moves 2 px per frame.
		self.fighterX = -fighterImage.getWidth();
		self.fighterY = 20;
		self.fighterSpeedX = 2;
		self.fighterFlying = true;
		self.cloudX = new int[]{0, 0, 0, 0};
		self.cloudY = new int[]{0, 0, 0, 0};
		self.cloudSpeedX =new int[4];
		self.cloudSpeedY = new int[4];
		// animate() doubles the speed of even-indexed clouds, so cloud 0 moves 10 px per frame and
		// cloud 1 moves 3.
		self.cloudX[0] = GameCanvas2.screenWidth;
		self.cloudY[0] = 40;
		self.cloudSpeedX[0] = -5;
		self.cloudX[1] = GameCanvas2.screenWidth + 100;
		self.cloudY[1] = 70;
		self.cloudSpeedX[1] = -3;
		self.cloudX[2] = GameCanvas2.screenWidth - 10;
		self.cloudY[2] = 90;
		self.cloudSpeedX[2] = -4;
		self.cloudX[3] = GameCanvas2.screenWidth + 50;
		self.cloudY[3] = 160;
		self.cloudSpeedX[3] = -3;
		self.showClouds = true;

		self.smokeEffect = new SpriteSheet(GameUtils.loadImage("/effect/smoke.png"), 14, 15);
		self.bombEffect = new SpriteSheet(GameUtils.loadImage("/item/bomb.png"), 24, 24);
		self.explosionEffect = new SpriteSheet(GameUtils.loadImage("/effect/ex3.png"), 59, 64);

		self.smokes = new Vector();
		self.bombs = new Vector();
		self.explosions = new Vector();

		logoImage = GameUtils.loadImage("/gui/logoGame.png");

		GameState.graphicLevel = (byte) RecordStorage.loadByte(RecordStorage.GRAPHIC);
		// A stored 0, or a missing record, turns defaultDrawRgb on.
		Tile.defaultDrawRgb = (RecordStorage.loadByte(RecordStorage.DRAW_RGB) == 0);

		// Set up the TextField2 objects
		panelWidth = GameCanvas2.screenWidth - 30;
		// Example: a 176 px screen gives 146, clamped to 99, and panelX = ((176 - 99) >> 1) + 29 =
		// 67; labels are drawn 56 px left of that.
		if (panelWidth < 70) panelWidth = 70;
		if (panelWidth > 99) panelWidth = 99;
		panelX = ((GameCanvas2.screenWidth - panelWidth) >> 1) + 29;

		userIdField = new TextField2(this);
		// The user id field sits one line plus 9 px above the vertical center and the password
		// field 4 px above it.
		userIdField.y = (GameCanvas2.centerY - lineHeight - 9);
		userIdField.width = panelWidth;
		userIdField.height = lineHeight + 2;
		userIdField.focused = true;
		userIdField.setInputMode(3);

		passwordField = new TextField2(this);
		passwordField.y = (GameCanvas2.centerY - 4);
		passwordField.width = panelWidth;
		passwordField.height = lineHeight + 2;
		passwordField.focused = false;
		passwordField.setInputMode(2);

		userIdField.setText(RecordStorage.loadText(RecordStorage.CAROUN));
		passwordField.setText(RecordStorage.loadText(RecordStorage.CAROPASS));

		// The fields start off screen, so the form slides in once the intro ends.
		positionFields();

		focusIndex = 0;
		centerKey = new MenuItem2("Đăng nhập", new LoginAction2(this));
		leftKey = new MenuItem2("Đăng ký", new RegisterAction2(this));
		// The right softkey is the focused field's own menu item; handleInput swaps it when focus
		// moves.
		rightKey = userIdField.menuItem;
	}

	/**
	 * The id is lowercased and trimmed, so an id of only spaces counts as empty. On success this
	 * only opens a dialog asking for the password again, and PasswordCheckAction2 takes the next
	 * step.
	 */
	protected final void onRegister() {
		String userId = userIdField.getText().toLowerCase().trim();
		String password = passwordField.getText();

		if (userId.equals("")) {
			GameCanvas2.showMessage("Vui lòng nhập Game ID muốn đăng ký vào ô trên.");
			return;
		}
		if (password.equals("")) {
			GameCanvas2.choiceDialog.setup("Bạn phải nhập password đăng ký.", null,
					new MenuItem2("OK", new FocusPasswordAction2(this)), null);
			GameCanvas2.dialog = GameCanvas2.choiceDialog;
			return;
		}

		GameCanvas2.messageDialog.setup("Nhập lại password trên:", new PasswordCheckAction2(this),
				new CloseAction(this), 2);
		GameCanvas2.dialog = GameCanvas2.messageDialog;
	}


	/**
	 * Connects first if needed (connect, then sendAck) behind a cancellable progress dialog, then
	 * sends message type 35 with the lowercased, trimmed id written as UTF.
	 */
	protected final void sendRegisterRequest() {
		if (!ConnectionManager.getInstance().connected) {
			GameCanvas2.showCancelDialog("Đang kết nối...");
			ConnectionManager.getInstance().connect(GameMidlet.host, GameMidlet.port);
			MessageSender.getInstance().sendAck();
		} else {
			GameCanvas2.showCancelDialog("Đang đăng ký...");
		}

		MessageSender sender = MessageSender.getInstance();
		String registerId = userIdField.getText().toLowerCase().trim();
		NetMessage msg = new NetMessage(35);
		try {
			msg.getOutput().writeUTF(registerId);
		} catch (IOException e) {
		}
		sender.connection.send(msg);
		msg.close();
	}

	/**
	 * Runs the same empty-field checks as onRegister, then connects if needed and sends message
	 * type 1.
	 */
	protected final void onLogin() {
		String userId = userIdField.getText().toLowerCase().trim();
		String password = passwordField.getText();

		if (userId.equals("")) {
			GameCanvas2.showMessage("Nhập Game ID muốn đăng nhập.");
			return;
		}

		if (password.equals("")) {
			GameCanvas2.choiceDialog.setup("Nhập password để đăng nhập.", null,
					new MenuItem2("OK", new FocusLoginPasswordAction2(this)), null);
			GameCanvas2.dialog = GameCanvas2.choiceDialog;
			return;
		}

		if (!ConnectionManager.getInstance().connected) {
			GameCanvas2.showCancelDialog("Đang kết nối...");
			ConnectionManager.getInstance().connect(GameMidlet.host, GameMidlet.port);
			MessageSender.getInstance().sendAck();
		} else {
			GameCanvas2.showCancelDialog("Đang đăng nhập...");
		}

		MessageSender sender = MessageSender.getInstance();
		// The id is lowercased and trimmed but the password goes as typed; the version string
		// matches the one paint() shows on the form.
		String loginId = userIdField.getText().toLowerCase().trim();
		String loginPassword = passwordField.getText();
		NetMessage msg = new NetMessage(1);
		try {
			msg.getOutput().writeUTF(loginId);
			msg.getOutput().writeUTF(loginPassword);
			msg.getOutput().writeUTF("1.2 beta");
			sender.connection.send(msg);
			msg.close();
		} catch (IOException e) {
		}
	}

	/**
	 * Clouds move in every mode while shown. In options only the sky moves. During the intro the
	 * sprites advance and the method returns before the fields. Otherwise the fields slide and
	 * update.
	 */
	public final void animate() {
		//animation clouds
		if (showClouds) {
			LoginScreen self = this;
			for (int i = 0; i < 4; i++) {
				// (2 - i % 2) doubles the speed of clouds 0 and 2: cloud 0 moves -5 * 2 = -10 px
				// per frame.
				self.cloudX[i] += self.cloudSpeedX[i] * (2 - i % 2);
				// In phase 0 a cloud that leaves the left edge wraps to 50 px past the right edge.
				if (self.phase == 0 && self.cloudX[i] + SkyDecor.cloudImages[i % 2].getWidth() < 0)
					self.cloudX[i] = GameCanvas2.screenWidth + 50;
				self.cloudY[i] += self.cloudSpeedY[i] * (2 - i % 2);
				// In phase 1 a cloud that leaves the top wraps below the bottom, staggered 30 px
				// per index. It then rises with no sideways motion, 10 px per frame for odd
				// indices and 20 for even ones.
				if (self.phase == 1 && self.cloudY[i] + SkyDecor.cloudImages[i % 2].getHeight() < 0) {
					self.cloudY[i] = GameCanvas2.screenHeight + i * 30;
					self.cloudSpeedY[i] = -10;
					self.cloudSpeedX[i] = 0;
					self.cloudX[i] = GameCanvas2.frameTick % 100 + i * 30;
				}
			}
		}

		// Sound options: only the sky moves
		if (inOptions) {
			SkyDecor.move();
			return;
		}

		if (inGame) {
			if (fighterFlying) {
				LoginScreen self = this;
				self.fighterX += self.fighterSpeedX;
				self.fighterY += self.fighterSpeedY;
				// Once the fighter is fully above the top edge it is neither moved nor drawn.
				if (self.fighterY < -fighterImage.getHeight())
					self.fighterFlying = false;
				// create smoke effect
				if (GameCanvas2.frameTick % 5 == 0) {
					// Two smoke trails follow the fighter: one puff every 5 frames and one every
					// 7, at different offsets.
					self.smokes.addElement(new TitleSmoke2(self, self.fighterX - 15, self.fighterY + 18));
				}
				if (GameCanvas2.frameTick % 7 == 0) {
					self.smokes.addElement(new TitleSmoke2(self, self.fighterX - 10, self.fighterY + 13));
				}
				// create effect bomb
				if (self.fighterX > GameCanvas2.centerX - 120 && self.bombs.size() < 8) {
					// Once the fighter passes 120 px left of center, a bomb drops every 8th frame
					// until there are 8; each Bomb2 gets the bomb count at its creation.
					if (GameCanvas2.frameTick % 8 == 0) {
						self.bombs.addElement(new Bomb2(self, self.fighterX + 24, self.fighterY + 28, self.bombs.size()));
						// The eighth bomb starts phase 1: the fighter climbs 8 px per frame and
						// the first two clouds start rising.
						if (self.bombs.size() == 8) {
							self.phase = 1;
							self.fighterSpeedY = -8;
							for (int i = 0; i < 2; i++) {
								self.cloudSpeedY[i] = -8;
							}
						}
					}
				}
			}

			// animate smoke bomb
			LoginScreen self = this;
			for (int i = 0; i < self.smokes.size(); ++i) {
				TitleSmoke2 marker = (TitleSmoke2) self.smokes.elementAt(i);
				TitleSmoke2 marker2 = marker;
				// A smoke puff's state is its frame index; the puff is dropped when the state
				// reaches 4.
				++marker.state;
				if (marker2.state == 4) {
					marker2.owner.smokes.removeElement(marker2);
				}
			}

			//animation bomb when flying
			LoginScreen self2 = this;
			for (int i = 0; i < self2.bombs.size(); i++) {
				Bomb2 blinker = (Bomb2) self2.bombs.elementAt(i);
				if (blinker.owner.phase == 0) {
					// Each frame a bomb falls speed plus a phase bonus (4 in phase 0, 0 in phase
					// 1, 8 in phase 2) plus (8 - size) >> 1, which is 4 for size 0 and 0 for size
					// 7.
					blinker.y += blinker.speed + 4 + ((8 - blinker.size) >> 1);
				} else if (blinker.owner.phase == 1) {
					blinker.y += blinker.speed + ((8 - blinker.size) >> 1);
				} else if (blinker.owner.phase == 2) {
					blinker.y += blinker.speed + 8 + ((8 - blinker.size) >> 1);
					// Bombs explode only in phase 2, once y is 0 to 29 px below the bottom edge;
					// the explosion is placed 60 px above the bomb.
					int offsetY = blinker.y - GameCanvas2.screenHeight;
					if (offsetY >= 0 && offsetY < 30) {
						blinker.owner.explosions.addElement(new TitleExplosion2(blinker.owner, blinker.x, blinker.y - 60));
						blinker.owner.bombs.removeElement(blinker);
					}
				}
				// create effect when smoke behand bomb
				if (GameCanvas2.frameTick % 5 == 0) {
					blinker.owner.smokes.addElement(new TitleSmoke2(blinker.owner, blinker.x - 3, blinker.y - 3));
				}
				if (GameCanvas2.frameTick % 3 == 0) {
					// Every third frame the bomb's drawn frame flips between 0 and 1.
					blinker.phase = (blinker.phase == 0) ? 1 : 0;
				}
			}
			// animate explosion bomb
			LoginScreen self3 = this;
			for (int i = 0; i < self3.explosions.size(); ++i) {
				TitleExplosion2 pin = (TitleExplosion2) self3.explosions.elementAt(i);
				TitleExplosion2 pin2 = pin;
				// An explosion's state is its frame index; the explosion is dropped when the state
				// reaches 5.
				++pin.state;
				if (pin2.state == 5) {
					pin2.owner.explosions.removeElement(pin2);
				}
			}

			// team animation logo
			LoginScreen self4 = this;
			// Phase 1 moves the team image up 5 px and left 1 px per frame. Once it is fully above
			// the top, phase 2 lets the bombs explode, slows the first two clouds and starts the
			// 20-frame teamTimer.
			if (phase == 1) {
				self4.teamX--;
				self4.teamY -= 5;
				if (self4.teamY < -self4.teamImage.getHeight()) {
					self4.phase = 2;
					for (int i = 0; i < 2; i++) {
						self4.cloudSpeedY[i] = -4;
					}
					self4.teamTimer =20;
				}
			}
			// team animation end time timer
			if (self4.teamTimer > 0) {
				self4.teamTimer--;
				// The draw helpers skip null sheets, so releasing them here also hides any smoke,
				// bombs or explosions still in the vectors.
				if (self4.teamTimer == 0) {
					self4.phase = 3;
					self4.releaseEffects();
				}
			}
			// logo animation move up
			LoginScreen self5 = this;

			if (phase == 3) {
				self5.logoY -= 5;
				// Phase 3 raises the logo 5 px per frame and pins it 40 px above the user id
				// field, which ends the intro; the skip key pins it at the same spot.
				if (self5.logoY < (self5.userIdField.y - 40)) {
					self5.logoY = self5.userIdField.y - 40;
					self5.inGame = false;
				}
			}

			return;
		}

		SkyDecor.move();

		// Slide the text boxes
		if (userIdField.x != panelX)
			userIdField.x += ((panelX - userIdField.x) >> 1);
		if (passwordField.x != panelX)
			passwordField.x += ((panelX - passwordField.x) >> 1);

		userIdField.update();
		passwordField.update();
	}

	/**
	 * Keys reach the focused field only while no dialog is open; the base class gets every key.
	 */
	public final void keyPressed(int keyCode) {
		if (GameCanvas2.dialog == null) {
			if (focusIndex == 0)
				userIdField.keyPressed(keyCode);
			else
				passwordField.keyPressed(keyCode);

		}
		super.keyPressed(keyCode);
	}

	/**
	 * Draws the sky color and a row of 32 px ground tiles 62 px above the bottom, then the view
	 * for the current mode. The intro returns early, so only the login form paints the base
	 * screen.
	 */
	public final void paint(Graphics g) {
		g.setColor(0x64CFFD);
		g.fillRect(0, 0, screenWidth, screenHeight);

		Graphics canvas = g;
		int y = GameCanvas2.screenHeight - 62;
		for (int x = 0; x <= GameCanvas2.screenWidth; x += 32)
			canvas.drawImage(GunShopRoom.menuBackground, x, y, 0);
		if (inOptions) {
			SkyDecor.paint(g);
			Graphics canvas2 = g;
			int x = GameCanvas2.centerX;
			y = GameCanvas2.centerY - 38;

			Fonts.normalFont.drawString(canvas2, "Bật âm thanh?", x, y, 2);
			y += 18;

			String temp = String.valueOf(soundVolume);
			temp = temp + "%";
			Fonts.normalFont.drawString(canvas2, temp, x, y, 2);

			y += 9;
			// The two arrows jiggle 0..2 px with frameTick % 3. Transforms 4 and 7 (mirror with
			// 270 and with 90 degree rotation) make the same 13x11 region face opposite ways.
			canvas2.drawRegion(GunShopRoom.guiImages[7], 0, 0, 13, 11, 4, GameCanvas2.centerX - 30 + GameCanvas2.frameTick % 3, y, Graphics.HCENTER | Graphics.VCENTER);
			canvas2.drawRegion(GunShopRoom.guiImages[7], 0, 0, 13, 11, 7, GameCanvas2.centerX + 30 - GameCanvas2.frameTick % 3, y, Graphics.HCENTER | Graphics.VCENTER);

			// Paint softkeys
			Fonts.normalFont.drawString(canvas2, "Bật", 3, GameCanvas2.screenHeight - 18, 0);
			Fonts.normalFont.drawString(canvas2, "Im lặng", GameCanvas2.screenWidth - 3, GameCanvas2.screenHeight - 18, 1);
		} else {
			// anim show fighter
			if (inGame) {
				g.drawImage(SkyDecor.sunImage, 30, 40, 0);
				// Paint softkeys
				Fonts.normalFont.drawString(g, "Qua nhanh", GameCanvas2.screenWidth - 3, GameCanvas2.screenHeight - 18, 1);
				// This clip comes after the skip label is drawn, and keeps the sprites out of the
				// bottom 20 px where the label sits.
				g.setClip(0, 0, GameCanvas2.screenWidth, GameCanvas2.screenHeight - 20);
				g.drawImage(logoImage, logoX, logoY, Graphics.HCENTER | Graphics.VCENTER);
				Graphics canvas2 = g;
				LoginScreen self = this;
				if (self.teamImage != null) {
					// frameTick % 6 / 2 bobs the team image by 0..2 px; the fighter's % 8 / 3
					// gives the same range.
					canvas2.drawImage(self.teamImage, self.teamX, self.teamY + GameCanvas2.frameTick % 6 / 2, 0);
				}
				if (fighterFlying) {
					Graphics canvas3 = g;
					LoginScreen self2 = this;
					if (self2.fighterImage != null) {
						canvas3.drawImage(self2.fighterImage, self2.fighterX, self2.fighterY + GameCanvas2.frameTick % 8 / 3, 0);
					}
				}
				// Bombs are drawn under the clouds, with smoke and explosions on top.
				drawBombs(g);
				if (showClouds) {
					drawClouds(g);
				}
				drawSmokes(g);
				drawExplosions(g);
				return;
			}

			Fonts.smallFont.drawString(g, "1.2 beta",
					GameCanvas2.screenWidth - 2, 2, 1);

			SkyDecor.paint(g);
			if (showClouds)drawClouds(g);
			g.drawImage(logoImage, logoX, logoY, Graphics.HCENTER | Graphics.VCENTER);
			// Each label is drawn 56 px left of its field, so it slides in with the field.
			Fonts.normalFont.drawString(g, "Tên TK:", userIdField.x - 56, userIdField.y + 4, 0);
			userIdField.paint(g);
			// Resets the clip to the full screen before the rest of the text and the password
			// field.
			g.setClip(0, 0, GameCanvas2.screenWidth, GameCanvas2.screenHeight);
			Fonts.normalFont.drawString(g, "Mật khẩu:", passwordField.x - 56, passwordField.y + 4, 0);
			Fonts.normalFont.drawString(g, "Nếu chưa có tài khoản,", panelX - 56, GameCanvas2.centerY + 36, 0);
			Fonts.normalFont.drawString(g, "xin bấm đăng ký.", panelX - 56, GameCanvas2.centerY + 50, 0);
			passwordField.paint(g);
			super.paint(g);
		}
	}

	/**
	 * Draws each bomb's 0/1 blink value as a frame of the bomb sheet; nothing is drawn once the
	 * sheet is released.
	 */
	private void drawBombs(Graphics g) {
		if (bombEffect != null) {
			for (int i = 0; i < bombs.size(); ++i) {
				Bomb2 blinker = (Bomb2) bombs.elementAt(i);
				Graphics canvas = g;
				Bomb2 blinker2 = blinker;
				blinker2.owner.bombEffect.drawFrame(blinker2.phase, blinker2.x, blinker2.y, 0, 0, canvas);
			}
		}
	}

	private void drawSmokes(Graphics g) {
		if (smokeEffect != null) {
			for (int i = 0; i < smokes.size(); ++i) {
				TitleSmoke2 marker = (TitleSmoke2) smokes.elementAt(i);
				Graphics canvas = g;
				TitleSmoke2 marker2 = marker;
				// The smoke state doubles as the frame index, as the explosion state does in
				// drawExplosions.
				marker2.owner.smokeEffect.drawFrame(marker2.state, marker2.x, marker2.y, 0, 0, canvas);
			}
		}
	}

	private void drawExplosions(Graphics g) {
		if (explosionEffect != null) {
			for (int i = 0; i < explosions.size(); ++i) {
				TitleExplosion2 pin = (TitleExplosion2) explosions.elementAt(i);
				Graphics canvas = g;
				TitleExplosion2 pin2 = pin;
				pin2.owner.explosionEffect.drawFrame(pin2.state, pin2.x, pin2.y, 0, 0, canvas);
			}
		}
	}

	private void drawClouds(Graphics g) {
		for (int i = 0; i < 4; i++) {
			g.drawImage(SkyDecor.cloudImages[i % 2], cloudX[i], cloudY[i], 0);
		}
	}

	/**
	 * Called when phase 3 starts and when the intro is skipped. fighterImage is static, so
	 * clearing it affects every instance until the constructor reloads it.
	 */
	private void releaseEffects() {
		if (smokeEffect != null)
			smokeEffect.release();
		if (explosionEffect != null)
			explosionEffect.release();
		if (bombEffect != null)
			bombEffect.release();
		smokeEffect = null;
		explosionEffect = null;
		bombEffect = null;
		fighterImage = null;
		teamImage = null;
	}

	public final void handleInput() {
		// Keys in slots 0 and 1 swap focus in every mode but options. The keys are cleared first,
		// so one press gives one swap.
		if ((keyDown[0] || keyDown[1]) && !inOptions) {
			// Move the focus to the other text box
			clearKeys();
			if (focusIndex == 0) {
				focusIndex = 1;
				userIdField.focused = false;
				passwordField.focused = true;
				rightKey = passwordField.menuItem;
			} else {
				focusIndex = 0;
				userIdField.focused = true;
				passwordField.focused = false;
				rightKey = userIdField.menuItem;
			}
		}

		if (inOptions) {
			// Turn sound on
			if (keyDown[5]) {
				inOptions = false;
				inGame = true;
				GameMidlet.loadTrack(0);
				GameMidlet.playMusic();
				GameMidlet.setVolume(soundVolume);
				SoundPlayer.setVolume(soundVolume);
				RecordStorage.saveByte(RecordStorage.SOUND, soundVolume);
				clearKeys();
			}
			// Turn sound off
			if (keyDown[6]) {
				inOptions = false;
				inGame = true;
				GameMidlet.loadTrack(0);
				GameMidlet.playMusic();
				soundVolume = 0;
				GameMidlet.setVolume(0);
				soundVolume = 0;
				SoundPlayer.setVolume(0);
				RecordStorage.saveByte(RecordStorage.SOUND, soundVolume);
				clearKeys();
			}
			// Lower volume if possible
			if (keyDown[2]) {
				// Volume moves in steps of 10, clamped to 0..100; for example, 50 lowered five
				// times reaches 0 and stays there.
				soundVolume -= 10;
				if (soundVolume < 0) soundVolume = 0;
				clearKeys();
			}
			// Raise volume if possible
			if (keyDown[3]) {
				soundVolume += 10;
				if (soundVolume > 100) soundVolume = 100;
				clearKeys();
			}
		} else if (inGame) {
			// Skipping hides the clouds, frees the effects and puts the logo where phase 3 would
			// stop it.
			if (keyDown[6]) {
				showClouds = false;
				releaseEffects();
				logoY = userIdField.y - 40;
				inGame = false;
				clearKeys();
			}
		} else {
			// Only the login form passes input on to Screen2.handleInput.
			super.handleInput();
		}
	}

	/** Moves the text fields off screen; animate() slides them back in. */
	private void positionFields() {
		// The two fields start on opposite sides: user id to the left, password to the right.
		userIdField.x = -panelX;
		passwordField.x = GameCanvas2.screenWidth + panelX;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("iv");
		soundVolume = 50;
	}

	/**
	 * Clears the shared images and volume; the constructor loads all three again.
	 */
	public static void staticSuperCleaningRoutine() {
		logoImage = null;
		fighterImage = null;
		soundVolume = 0;
	}
}
