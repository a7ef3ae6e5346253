/*
 * Runs the opening screen as three modes in turn: a sound prompt (inSettings), an intro animation
 * (playing, stepped through phases 0 to 3), and a login form with user and password fields. Each
 * tick, animate advances the active mode and paint draws it, while handleInput moves between modes
 * on a sound choice or a skip. From the form, login and register check the fields and send a
 * packet through the shared ClientSession, connecting first when ClientManager reports no
 * connection.
 */
package unnamed;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class TitleScreen extends Screen {
   public TextField userField;
   public TextField passField;
   int focusIndex;
   private int fieldX;
   private int fieldWidth;
   public static Image logo;
   private static Image fighterImage;
   private boolean playing;
   private boolean fighterVisible;
   private boolean scrolling;
   /**
    * Starts on the volume prompt; handleInput clears it once key 5 or 6 picks sound on or off.
    */
   private boolean inSettings = true;
   /**
    * 0 while the fighter drops bombs, 1 after the eighth bomb while the team climbs, 2 once the
    * team is off screen, and 3 after a 20-tick wait, when the logo rises.
    */
   public int phase = 0;
   private int fighterX;
   private int fighterY;
   private int fighterSpeed;
   private int fighterVy;
   private int teamY;
   private int teamX;
   private int logoX;
   private int logoY;
   private int[] cloudX;
   private int[] cloudY;
   private int[] cloudSpeedX;
   private int[] cloudSpeedY;
   public Animation smokeAnim;
   public Animation bombAnim;
   public Animation explosionAnim;
   private Image teamImage;
   public Vector smokes;
   public Vector bombs;
   public Vector explosions;
   private int timer;
   /**
    * Sound level in percent, shared by all instances because it is static; handleInput moves it by
    * 10 and clamps it to 0..100.
    */
   private static int volume;

   public TitleScreen() {
      // A stored 0 becomes 50, so after the player chooses silence, which saves 0, the next start
      // offers 50% again.
      volume = LocalStorage.readByte("sound");
      if(volume == 0) {
         volume = 50;
      }

      this.teamImage = ImageLoader.loadImage("/gui/team.png");
      this.teamY = GameCanvas.screenHeight + 50;
      this.teamX = GameCanvas.centerX;
      this.logoX = GameCanvas.centerX;
      this.logoY = GameCanvas.screenHeight + 15;
      fighterImage = ImageLoader.loadImage("/gui/fighter.png");
      this.fighterX = -fighterImage.getWidth();
      this.fighterY = 20;
      this.fighterSpeed = 2;
      this.fighterVisible = true;
      // Four clouds start at or just past the right edge and drift left; cloudSpeedY stays zero
      // until the intro sends some upward.
      this.cloudX = new int[]{GameCanvas.screenWidth, GameCanvas.screenWidth + 100, GameCanvas.screenWidth - 10, GameCanvas.screenWidth + 50};
      this.cloudY = new int[]{40, 70, 90, 160};
      this.cloudSpeedX = new int[]{-5, -3, -4, -3};
      this.cloudSpeedY = new int[4];
      this.scrolling = true;
      this.smokeAnim = new Animation(ImageLoader.loadImage("/effect/smoke.png"), 14, 15);
      this.bombAnim = new Animation(ImageLoader.loadImage("/item/bomb.png"), 24, 24);
      this.explosionAnim = new Animation(ImageLoader.loadImage("/effect/ex3.png"), 59, 64);
      this.smokes = new Vector();
      this.bombs = new Vector();
      this.explosions = new Vector();
      logo = ImageLoader.loadImage("/gui/logoGame.png");
      BattleManager.graphicLevel = (byte)LocalStorage.readByte("graphic");
      TerrainPiece.drawRgb = LocalStorage.readByte("drawRGB") == 0;
      this.fieldWidth = GameCanvas.screenWidth - 30;
      if(this.fieldWidth < 70) {
         this.fieldWidth = 70;
      }

      if(this.fieldWidth > 99) {
         this.fieldWidth = 99;
      }

      // Centers the field and shifts it 29 px right to leave room for labels drawn 56 px to its
      // left; on a 176-wide screen the width clamps to 99 and fieldX = (77 >> 1) + 29 = 67.
      this.fieldX = (GameCanvas.screenWidth - this.fieldWidth >> 1) + 29;
      this.userField = new TextField(this);
      this.userField.y = GameCanvas.centerY - Screen.softkeyHeight - 9;
      this.userField.width = this.fieldWidth;
      this.userField.height = Screen.softkeyHeight + 2;
      this.userField.focused = true;
      this.userField.setInputMode(3);
      this.passField = new TextField(this);
      this.passField.y = GameCanvas.centerY - 4;
      this.passField.width = this.fieldWidth;
      this.passField.height = Screen.softkeyHeight + 2;
      this.passField.focused = false;
      this.passField.setInputMode(2);
      // restore the last used account
      this.userField.setText(LocalStorage.readString("caroun"));
      this.passField.setText(LocalStorage.readString("caropass"));
      // Parks both fields off screen so that animate can slide them in once the form shows.
      this.layoutFields();
      this.focusIndex = 0;
      this.leftCommand = new MenuItem("Đăng nhập", new LoginAction(this));
      this.centerCommand = new MenuItem("Đăng ký", new RegisterAction(this));
      // The right softkey follows the focused field's own command, and handleInput swaps it
      // whenever focus moves.
      this.rightCommand = this.userField.command;
   }

   public final void activate() {
      this.layoutFields();
      super.activate();
   }

   public final void animate() {
      int i;
      int delta;
      // Clouds move in every mode while scrolling is set; even-indexed clouds move at twice their
      // speed and odd ones at their speed, so cloud 2 at -4 moves 8 px per tick.
      if(this.scrolling) {
         for(i = 0; i < 4; ++i) {
            delta = 2 - i % 2;
            this.cloudX[i] += this.cloudSpeedX[i] * delta;
            this.cloudY[i] += this.cloudSpeedY[i] * delta;
            // In phase 0, a cloud that is fully off the left edge wraps to 50 px past the right
            // edge.
            if(this.phase == 0 && this.cloudX[i] + SkyLayer.cloudImages[i % 2].getWidth() < 0) {
               this.cloudX[i] = GameCanvas.screenWidth + 50;
            }

            // In phase 1, a cloud that is fully above the top respawns below the bottom, staggered
            // 30 px per index, and rises at 10 px times delta, with its x taken from the tick
            // count.
            if(this.phase == 1 && this.cloudY[i] + SkyLayer.cloudImages[i % 2].getHeight() < 0) {
               this.cloudY[i] = GameCanvas.screenHeight + i * 30;
               this.cloudSpeedY[i] = -10;
               this.cloudSpeedX[i] = 0;
               this.cloudX[i] = GameCanvas.tick % 100 + i * 30;
            }
         }
      }

      if(this.inSettings) {
         SkyLayer.updateClouds();
      } else if(this.playing) {
         // fighterVy stays 0 until the eighth bomb sets it to -8, so the fighter flies level and
         // then climbs until it is fully above the top.
         if(this.fighterVisible) {
            this.fighterX += this.fighterSpeed;
            this.fighterY += this.fighterVy;
            if(this.fighterY < -fighterImage.getHeight()) {
               this.fighterVisible = false;
            }

            // Two smoke trails follow the fighter, one puff every 5th tick and one every 7th, at
            // different offsets behind it.
            if(GameCanvas.tick % 5 == 0) {
               this.smokes.addElement(new TitleSmoke(this, this.fighterX - 15, this.fighterY + 18));
            }

            if(GameCanvas.tick % 7 == 0) {
               this.smokes.addElement(new TitleSmoke(this, this.fighterX - 10, this.fighterY + 13));
            }

            // Once the fighter passes 120 px left of center, it drops a bomb every 8th tick, each
            // given its index 0..7; the eighth bomb starts phase 1 and sets the fighter and the
            // first two clouds moving up at speed -8.
            if(this.fighterX > GameCanvas.centerX - 120 && this.bombs.size() < 8 && GameCanvas.tick % 8 == 0) {
               this.bombs.addElement(new Bomb(this, this.fighterX + 24, this.fighterY + 28, this.bombs.size()));
               if(this.bombs.size() == 8) {
                  this.phase = 1;
                  this.fighterVy = -8;

                  for(i = 0; i < 2; ++i) {
                     this.cloudSpeedY[i] = -8;
                  }
               }
            }
         }

         // Each smoke ages one step per tick and is removed when its state reaches 4.
         for(i = 0; i < this.smokes.size(); ++i) {
            TitleSmoke smoke;
            ++(smoke = (TitleSmoke)this.smokes.elementAt(i)).state;
            if(smoke.state == 4) {
               smoke.owner.smokes.removeElement(smoke);
            }
         }

         // Fall per tick is speed plus half of (8 - range), plus 4 more in phase 0, nothing more
         // in phase 1 and 8 more in phase 2; with speed 2 and range 4, that gives 8, 4 and 12 px.
         for(i = 0; i < this.bombs.size(); ++i) {
            Bomb bomb;
            if((bomb = (Bomb)this.bombs.elementAt(i)).owner.phase == 0) {
               bomb.y += bomb.speed + 4 + (8 - bomb.range >> 1);
            } else if(bomb.owner.phase == 1) {
               bomb.y += bomb.speed + (8 - bomb.range >> 1);
            } else if(bomb.owner.phase == 2) {
               bomb.y += bomb.speed + 8 + (8 - bomb.range >> 1);
               // bomb reached the bottom edge: turn it into an explosion
               if((delta = bomb.y - GameCanvas.screenHeight) >= 0 && delta < 30) {
                  // Only a bomb lying 0 to 29 px past the bottom explodes, and only in phase 2;
                  // its explosion is drawn 60 px above it.
                  bomb.owner.explosions.addElement(new TitleExplosion(bomb.owner, bomb.x, bomb.y - 60));
                  bomb.owner.bombs.removeElement(bomb);
               }
            }

            // Each bomb trails smoke every 5th tick and flips dir between 0 and 1 every 3rd tick;
            // paintBombs draws dir as the frame.
            if(GameCanvas.tick % 5 == 0) {
               bomb.owner.smokes.addElement(new TitleSmoke(bomb.owner, bomb.x - 3, bomb.y - 3));
            }

            if(GameCanvas.tick % 3 == 0) {
               bomb.dir = bomb.dir == 0?1:0;
            }
         }

         for(i = 0; i < this.explosions.size(); ++i) {
            TitleExplosion explosion;
            ++(explosion = (TitleExplosion)this.explosions.elementAt(i)).state;
            // An explosion ages one step per tick and is removed when its state reaches 5.
            if(explosion.state == 5) {
               explosion.owner.explosions.removeElement(explosion);
            }
         }

         // The team rises 5 px and drifts 1 px left per tick; once it is fully above the top,
         // phase 2 slows the first two clouds to -4 and arms a 20-tick timer.
         if(this.phase == 1) {
            --this.teamX;
            this.teamY -= 5;
            if(this.teamY < -this.teamImage.getHeight()) {
               this.phase = 2;

               for(i = 0; i < 2; ++i) {
                  this.cloudSpeedY[i] = -4;
               }

               this.timer = 20;
            }
         }

         // timer is only set when phase 2 begins, so this countdown is what moves the intro into
         // phase 3 and frees its images.
         if(this.timer > 0) {
            --this.timer;
            if(this.timer == 0) {
               this.phase = 3;
               this.releaseEffects();
            }
         }

         // The logo starts 15 px below the screen and rises 5 px per tick until it is 40 px above
         // the user field, where it snaps into place and the form takes over.
         if(this.phase == 3) {
            this.logoY -= 5;
            if(this.logoY < this.userField.y - 40) {
               this.logoY = this.userField.y - 40;
               this.playing = false;
            }
         }
      } else {
         SkyLayer.updateClouds();
         // Each field closes half of the remaining gap to fieldX every tick; with fieldX 67, the
         // user field goes -67, 0, 33, 50.
         if(this.userField.x != this.fieldX) {
            this.userField.x += this.fieldX - this.userField.x >> 1;
         }

         if(this.passField.x != this.fieldX) {
            this.passField.x += this.fieldX - this.passField.x >> 1;
         }

         this.userField.update();
         this.passField.update();
      }
   }

   public final void onKeyPressed(int key) {
      // Keys reach only the focused field, and only while no dialog overlay is open; the base
      // Screen handling runs in every case.
      if(GameCanvas.overlay == null) {
         if(this.focusIndex == 0) {
            this.userField.handleKey(key);
         } else {
            this.passField.handleKey(key);
         }
      }

      super.onKeyPressed(key);
   }

   public final void paint(Graphics g) {
      g.setColor(6606845);
      g.fillRect(0, 0, Screen.viewWidth, Screen.viewHeight);

      int coord;
      // Ground tiles are laid every 32 px in a band 62 px above the bottom, under all three modes.
      for(coord = 0; coord <= GameCanvas.screenWidth; coord += 32) {
         g.drawImage(Controller.menuBackground, coord, GameCanvas.screenHeight - 62, 0);
      }

      if(this.inSettings) {
         SkyLayer.drawClouds(g);
         coord = GameCanvas.centerY - 38;
         FontSet.BodyText.drawString(g, "Bật âm thanh?", GameCanvas.centerX, coord, 2);
         FontSet.BodyText.drawString(g, volume + "%", GameCanvas.centerX, coord + 18, 2);
         // The same 13 by 11 region is drawn with two transforms on either side of the percentage,
         // each shifted 0 to 2 px by tick % 3.
         g.drawRegion(Controller.tileImages[7], 0, 0, 13, 11, 4, GameCanvas.centerX - 30 + GameCanvas.tick % 3, coord + 27, 3);
         g.drawRegion(Controller.tileImages[7], 0, 0, 13, 11, 7, GameCanvas.centerX + 30 - GameCanvas.tick % 3, coord + 27, 3);
         FontSet.BodyText.drawString(g, "Bật", 3, GameCanvas.screenHeight - 18, 0);
         FontSet.BodyText.drawString(g, "Im lặng", GameCanvas.screenWidth - 3, GameCanvas.screenHeight - 18, 1);
      } else if(this.playing) {
         g.drawImage(SkyLayer.sunImage, 30, 40, 0);
         FontSet.BodyText.drawString(g, "Qua nhanh", GameCanvas.screenWidth - 3, GameCanvas.screenHeight - 18, 1);
         g.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight - 20);
         g.drawImage(logo, this.logoX, this.logoY, 3);
         this.paintTeam(g);
         if(this.fighterVisible) {
            if(fighterImage != null) {
               // tick % 8 / 3 bobs the fighter by 0, 1 or 2 px over an 8-tick cycle.
               g.drawImage(fighterImage, this.fighterX, this.fighterY + GameCanvas.tick % 8 / 3, 0);
            }
         }

         this.paintBombs(g);
         if(this.scrolling) {
            this.paintClouds(g);
         }

         this.paintSmokes(g);
         this.paintExplosions(g);
      } else {
         FontSet.TinyText.drawString(g, "1.2 beta", GameCanvas.screenWidth - 2, 2, 1);
         SkyLayer.drawClouds(g);
         if(this.scrolling) {
            this.paintClouds(g);
         }

         g.drawImage(logo, this.logoX, this.logoY, 3);
         FontSet.BodyText.drawString(g, "Tên TK:", this.userField.x - 56, this.userField.y + 4, 0);
         this.userField.paint(g);
         g.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
         FontSet.BodyText.drawString(g, "Mật khẩu:", this.passField.x - 56, this.passField.y + 4, 0);
         FontSet.BodyText.drawString(g, "Nếu chưa có tài khoản,", this.fieldX - 56, GameCanvas.centerY + 36, 0);
         FontSet.BodyText.drawString(g, "xin bấm đăng ký.", this.fieldX - 56, GameCanvas.centerY + 50, 0);
         this.passField.paint(g);
         super.paint(g);
      }
   }

   /**
    * These painters return early once releaseEffects has nulled their animation, so after phase 3
    * they draw nothing.
    */
   private void paintBombs(Graphics g) {
      if(this.bombAnim == null) {
         return;
      } else {
         for(int i = 0; i < this.bombs.size(); ++i) {
            Bomb bomb = (Bomb)this.bombs.elementAt(i);
            bomb.owner.bombAnim.drawFrame(bomb.dir, bomb.x, bomb.y, 0, 0, g);
         }

      }
   }

   private void paintSmokes(Graphics g) {
      if(this.smokeAnim == null) {
         return;
      } else {
         for(int i = 0; i < this.smokes.size(); ++i) {
            TitleSmoke smoke = (TitleSmoke)this.smokes.elementAt(i);
            smoke.owner.smokeAnim.drawFrame(smoke.state, smoke.x, smoke.y, 0, 0, g);
         }

      }
   }

   private void paintExplosions(Graphics g) {
      if(this.explosionAnim == null) {
         return;
      } else {
         for(int i = 0; i < this.explosions.size(); ++i) {
            TitleExplosion explosion = (TitleExplosion)this.explosions.elementAt(i);
            explosion.owner.explosionAnim.drawFrame(explosion.state, explosion.x, explosion.y, 0, 0, g);
         }

      }
   }

   private void paintClouds(Graphics g) {
      for(int i = 0; i < 4; ++i) {
         g.drawImage(SkyLayer.cloudImages[i % 2], this.cloudX[i], this.cloudY[i], 0);
      }

   }

   private void paintTeam(Graphics g) {
      if(this.teamImage == null) {
         return;
      } else {
         g.drawImage(this.teamImage, this.teamX, this.teamY + GameCanvas.tick % 6 / 2, 0);
      }
   }

   /**
    * Frees the three animations and drops the fighter and team images; it runs when phase 3 begins
    * or when the intro is skipped.
    */
   private void releaseEffects() {
      if(this.smokeAnim != null) {
         this.smokeAnim.release();
      }

      if(this.explosionAnim != null) {
         this.explosionAnim.release();
      }

      if(this.bombAnim != null) {
         this.bombAnim.release();
      }

      this.smokeAnim = null;
      this.explosionAnim = null;
      this.bombAnim = null;
      fighterImage = null;
      this.teamImage = null;
   }

   public final void handleInput() {
      // Outside the prompt, keys 0 and 1 toggle focus between the fields and move the right
      // softkey to the newly focused field's command.
      if((Screen.keyPressed[0] || Screen.keyPressed[1]) && !this.inSettings) {
         Screen.clearKeys();
         if(this.focusIndex == 0) {
            this.focusIndex = 1;
            this.userField.focused = false;
            this.passField.focused = true;
            this.rightCommand = this.passField.command;
         } else {
            this.focusIndex = 0;
            this.userField.focused = true;
            this.passField.focused = false;
            this.rightCommand = this.userField.command;
         }
      }

      if(this.inSettings) {
         // Key 5 keeps sound at the shown volume; both choices start track 0, save the level under
         // "sound" and begin the intro.
         if(Screen.keyPressed[5]) {
            this.inSettings = false;
            this.playing = true;
            TerrainMidlet.loadTrack(0);
            TerrainMidlet.play();
            TerrainMidlet.setVolume(volume);
            SoundController.setVolume(volume);
            LocalStorage.saveByte("sound", volume);
            Screen.clearKeys();
         }

         // Key 6 chooses silence: track 0 still starts, at volume 0, and 0 is saved.
         if(Screen.keyPressed[6]) {
            this.inSettings = false;
            this.playing = true;
            TerrainMidlet.loadTrack(0);
            TerrainMidlet.play();
            TerrainMidlet.setVolume(0);
            volume = 0;
            SoundController.setVolume(0);
            LocalStorage.saveByte("sound", volume);
            Screen.clearKeys();
         }

         // Keys 2 and 3 step the volume down or up by 10 within 0..100, so 50 becomes 40 or 60.
         if(Screen.keyPressed[2]) {
            volume -= 10;
            if(volume < 0) {
               volume = 0;
            }

            Screen.clearKeys();
         }

         if(Screen.keyPressed[3]) {
            volume += 10;
            if(volume > 100) {
               volume = 100;
            }

            Screen.clearKeys();
            return;
         }
      } else {
         // During the intro only key 6 acts, skipping to the form with the logo already in place;
         // the base handler is not reached until playing ends.
         if(this.playing) {
            if(Screen.keyPressed[6]) {
               this.scrolling = false;
               this.releaseEffects();
               this.logoY = this.userField.y - 40;
               this.playing = false;
               Screen.clearKeys();
            }

            return;
         }

         super.handleInput();
      }

   }

   /**
    * Lowercases and trims the name before checking it. An empty name shows a message and an empty
    * password shows a dialog with an OK item; otherwise an input dialog asks for the password
    * again, and PasswordCheckAction and CancelRetypeAction handle the answer.
    */
   protected final void register() {
      String name = this.userField.getText().toLowerCase().trim();
      String password = this.passField.getText();
      if(name.equals("")) {
         GameCanvas.showMessage("Vui lòng nhập Game ID muốn đăng ký vào ô trên.");
      } else {
         if(password.equals("")) {
            GameCanvas.dialog.setContent("Bạn phải nhập password đăng ký.", (MenuItem)null, new MenuItem("OK", new FocusPasswordAction(this)), (MenuItem)null);
            GameCanvas.overlay = GameCanvas.dialog;
            return;
         }

         GameCanvas.inputDialog.show("Nhập lại password trên:", new PasswordCheckAction(this), new CancelRetypeAction(this), 2);
         GameCanvas.overlay = GameCanvas.inputDialog;
      }
   }

   /**
    * Connects first when ClientManager reports no connection, then sends packet 35 carrying only
    * the lowercased, trimmed name.
    */
   protected final void sendRegistration() {
      if(!ClientManager.getInstance().connected) {
         GameCanvas.showCancel("Đang kết nối...");
         ClientManager.getInstance().connect(TerrainMidlet.serverHost, TerrainMidlet.serverPort);
         ClientSession.getInstance().init();
      } else {
         GameCanvas.showCancel("Đang đăng ký...");
      }

      ClientSession session = ClientSession.getInstance();
      String name = this.userField.getText().toLowerCase().trim();
      Packet request = new Packet(35);

      try {
         request.output().writeUTF(name);
      } catch (IOException e) {
      }

      session.connection.send(request);
      request.close();
   }

   /**
    * Checks the fields as register does; packet 1 carries the lowercased, trimmed name, the
    * password exactly as typed, and the client version string.
    */
   protected final void login() {
      String name = this.userField.getText().toLowerCase().trim();
      String password = this.passField.getText();
      if(name.equals("")) {
         GameCanvas.showMessage("Nhập Game ID muốn đăng nhập.");
      } else if(password.equals("")) {
         GameCanvas.dialog.setContent("Nhập password để đăng nhập.", (MenuItem)null, new MenuItem("OK", new FocusLoginPasswordAction(this)), (MenuItem)null);
         GameCanvas.overlay = GameCanvas.dialog;
      } else {
         if(!ClientManager.getInstance().connected) {
            GameCanvas.showCancel("Đang kết nối...");
            ClientManager.getInstance().connect(TerrainMidlet.serverHost, TerrainMidlet.serverPort);
            ClientSession.getInstance().init();
         } else {
            GameCanvas.showCancel("Đang đăng nhập...");
         }

         ClientSession session = ClientSession.getInstance();
         String loginName = this.userField.getText().toLowerCase().trim();
         String loginPassword = this.passField.getText();
         Packet request = new Packet(1);

         try {
            request.output().writeUTF(loginName);
            request.output().writeUTF(loginPassword);
            request.output().writeUTF("1.2 beta");
            session.connection.send(request);
            request.close();
         } catch (IOException e) {
         }
      }
   }

   /**
    * The user field starts fieldX px left of the screen and the password field fieldX px past the
    * right edge, so they slide in from opposite sides.
    */
   private void layoutFields() {
      this.userField.x = -this.fieldX;
      this.passField.x = GameCanvas.screenWidth + this.fieldX;
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("dh");
      volume = 50;
   }

   /**
    * Clears the static images and sets volume to 0; the static initializer and
    * staticClinitSuperClone both set it back to 50.
    */
   public static void staticSuperCleaningRoutine() {
      logo = null;
      fighterImage = null;
      volume = 0;
   }

   static {
      CalraRel.classLoaded("dh");
      volume = 50;
   }
}
