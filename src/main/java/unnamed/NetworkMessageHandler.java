/*
 * Decodes each incoming server packet and passes its fields on to the game's screens and battle
 * state. A single lazily created instance forwards connection events to gameController, which
 * nothing in this class assigns, so it must be set before any callback arrives. onMessage switches
 * on the packet type and reads the payload strictly in wire order through msg.reader(). Each case
 * either calls one gameController method or updates the static GameCanvas, BattleManager or
 * BattleState objects directly.
 */
package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

public final class NetworkMessageHandler {

  GameController gameController;
  
  /**
   * Created on the first getInstance call and reused until staticSuperCleaningRoutine clears it.
   */
  private static NetworkMessageHandler instance;

  static {
    CalraRel.classLoaded("au");
  }

  public static NetworkMessageHandler getInstance() {    
    if (instance == null) {
      instance = new NetworkMessageHandler();
    }
    return instance;
  }

  /**
   * The three connection callbacks sit outside any try block, so an unset gameController throws to
   * the caller, unlike the failures in onMessage, which are caught.
   */
  public final void onConnectionFailed() {
    gameController.onConnectionFailed();
  }

  public final void onDisconnected() {
    gameController.onDisconnected();
  }

  public final void onConnected() {
      gameController.onConnected();
  }

  /**
   * Every read advances one shared stream, so each case must consume its fields in the exact order
   * and width the server writes them, including values it throws away. A packet type with no
   * matching case is ignored and its payload is never read.
   */
  public final void onMessage(Packet msg) {
    try {
      String tempStr;

      switch (msg.type) {
        case 20:
          byte teamID = msg.reader().readByte();
          byte mapID = msg.reader().readByte();
          short[] armyID = new short[8];
          short[] dx = new short[8];
          // Always eight seats. An x of -1 means the seat is empty and no y short
          // follows, so dx is set to -1 locally.
          for (int i = 0; i < 8; i++) {
            armyID[i] = msg.reader().readShort();
            if (armyID[i] != -1) {
              dx[i] = msg.reader().readShort();
            } else {
              dx[i] = -1;
            }
          }
          // The overlay and list layout are turned off before the battle manager is set up and
          // activated, so the battle screen does not start under them.
          GameCanvas.closeOverlay();
          GameCanvas.listLayout.active = false;
          GameCanvas.battleManager.init(teamID, mapID, armyID, dx);
          GameCanvas.battleManager.activate();
          break;
        case 7:
          Vector itemList2 = new Vector();
          byte typeItem2 = msg.reader().readByte();
          // Records repeat until the payload is used up. Each one holds three bytes, a boolean, an
          // int, a boolean that is discarded, and a UTF name.
          while (msg.reader().available() > 0) {
            BoardInfo inventItem = new BoardInfo();
            inventItem.id = msg.reader().readByte();
            inventItem.players = msg.reader().readByte();
            inventItem.maxPlayers = msg.reader().readByte();
            inventItem.hasPassword = msg.reader().readBoolean();
            inventItem.bet = msg.reader().readInt();
            // Read only to keep the stream in step; its value is not stored.
            msg.reader().readBoolean();
            inventItem.name = msg.reader().readUTF();
            itemList2.addElement(inventItem);
          }
          gameController.showBoards(typeItem2, itemList2);
          break;
        case 44:
          Vector serverList = new Vector();
          // Each entry is three UTF strings in a row, read until no bytes remain.
          while (msg.reader().available() > 0) {
            TopUpOption server = new TopUpOption();
            server.title = msg.reader().readUTF();
            server.amount = msg.reader().readUTF();
            server.number = msg.reader().readUTF();
            serverList.addElement(server);
          }
          gameController.setServers(serverList);
          break;
        case 3:
          // A new Friend replaces the cached one on every login reply, so values from an earlier
          // login do not carry over.
          TerrainMidlet.cache = new Friend();
          TerrainMidlet.cache.id = msg.reader().readInt();
          TerrainMidlet.cache.money = msg.reader().readInt();
          // A short sits between money and experience; it is skipped to keep the stream aligned.
          msg.reader().readShort();
          TerrainMidlet.cache.setExp(msg.reader().readInt());
          Vector autoItemList = new Vector();

          // ten slots are sent, only the first nine are kept
          for (int i2 = 0; i2 < 10; i2++) {
            byte _type = msg.reader().readByte();
            short _subType = msg.reader().readShort();
            if (i2 < 9) {
              Item _newItem = new Item((byte) i2, _type, _subType);
              autoItemList.addElement(_newItem);
            }
          }
          // The items are stored before onLoginSuccess is called, so the login handler can already
          // see them.
          BattleState.setItems(autoItemList);
          gameController.onLoginSuccess();
          break;
        case 4:
          gameController.onLoginFailed(msg.reader().readUTF());
          break;
        case 19:
          // A leading short is skipped; only the int after it is used as the new money.
          msg.reader().readShort();
          int money2 = msg.reader().readInt();
          gameController.updateMoney(money2);
          break;
        case 8:
          int nitems2 = msg.reader().readInt();
          int nitems_max2 = msg.reader().readInt();
          byte enableChat2 = msg.reader().readByte();
          Vector namesList2 = new Vector();
          while (msg.reader().available() > 0) {
            Friend member = new Friend();
            member.id = msg.reader().readInt();
            // An id of -1 carries no further fields. The entry still goes into the list with an
            // empty name, and the loop goes on reading if bytes remain.
            if (member.id == -1) //end list
            {
              member.name = "";
            } else {
              member.name = msg.reader().readUTF();
              member.money = msg.reader().readInt();
              member.setExp(msg.reader().readInt());
              member.gun = msg.reader().readByte();
              member.ready = msg.reader().readBoolean();
            }
            namesList2.addElement(member);
          }
          gameController.showBoardPlayers(nitems2, nitems_max2, namesList2, enableChat2);
          break;
        case 50:
          // The payload is team byte, result byte, then reward int.
          byte teamID50 = msg.reader().readByte();
          byte result50 = msg.reader().readByte();
          int reward50 = msg.reader().readInt();
          GameCanvas.battleManager.showResult(teamID50, result50, reward50);

          // Ready flags are reset and readyCooldown set to 5 only after the result screen has the
          // outcome.
          GameCanvas.room.markHostReady();
          GameCanvas.room.readyCooldown = 5;
          break;
        case 12:
          final Friend chatplayer = new Friend();
          final byte enableChat = msg.reader().readByte();
          chatplayer.id = msg.reader().readInt();
          tempStr = msg.reader().readUTF();
          chatplayer.name = tempStr;
          chatplayer.money = msg.reader().readInt();
          chatplayer.setExp(msg.reader().readInt());
          chatplayer.gun = msg.reader().readByte();
          // Ready is forced to false here; the packet carries no ready flag.
          chatplayer.ready = false;

          gameController.showPlayer(enableChat, chatplayer);
          break;
        case 35:
          String currentRoomName2 = msg.reader().readUTF();
          boolean isActive2 = msg.reader().readBoolean();
          String params = msg.reader().readUTF();
          String listPlayerRela = msg.reader().readUTF();
          gameController.showRoom(currentRoomName2, isActive2, params, listPlayerRela);
          break;
        case 38:
          AvatarData resource = new AvatarData();
          resource.id = msg.reader().readShort();
          // The length is a signed short, so at most 32767 bytes can be described. A negative
          // value makes the array allocation throw, and the catch below drops the packet.
          short length = msg.reader().readShort();
          byte[] bytes = new byte[length];
          msg.reader().read(bytes);
          resource.data = bytes;
          gameController.onResource(resource);
          break;
        case 5:
          InfoRecord info = new InfoRecord();
          int quantity = msg.reader().readInt();
          info.value = quantity;
          info.title = msg.reader().readUTF();
          info.description = msg.reader().readUTF();
          gameController.showInfo(info);
          break;
        case 6:
          Vector myList2 = new Vector();
          while (msg.reader().available() > 0) {
            AreaInfo myItem = new AreaInfo();
            // Four bytes per record, read until the payload is empty.
            myItem.id = msg.reader().readByte();
            myItem.quantity = msg.reader().readByte();
            myItem.kind = msg.reader().readByte();
            myItem.rank = msg.reader().readByte();
            myList2.addElement(myItem);
          }
          gameController.setItemSlots(myList2);
          break;
        case 21:
          byte teamID4 = msg.reader().readByte();
          short x_new = msg.reader().readShort();
          short y_new = msg.reader().readShort();
          // MOVE (21) and UPDATE_XY (53) share the same layout, team byte then x and y shorts, but
          // go to different BattleManager methods.
          BattleManager.players.moveArmy(teamID4, x_new, y_new);
          CalraRel.out.println("Nhan Message: MOVE ARMY: " + teamID4);
          break;
        case 53:
          byte teamID7 = msg.reader().readByte();
          short x_0 = msg.reader().readShort();
          short y_0 = msg.reader().readShort();
          BattleManager.players.updateXY(teamID7, x_0, y_0);
          CalraRel.out.println("Nhan Message: UPDATE_XY: " + teamID7);
          break;
        case 22:
          // The fire payload is ten bytes: team, an extra byte, x, y and angle shorts, then force
          // and shot-count bytes.
          byte team_id = msg.reader().readByte();
          byte something = msg.reader().readByte();
          short x_shoot = msg.reader().readShort();
          short y_shoot = msg.reader().readShort();
          short angle = msg.reader().readShort();
          byte force = msg.reader().readByte();
          byte numbShoot = msg.reader().readByte();
          BattleManager.players.fire(team_id, something, x_shoot, y_shoot, angle, force, numbShoot);
          CalraRel.out.println("Nhan Message: FIRE : " + "whoFire: " + team_id + " x: " + x_shoot + " y: " + y_shoot + " angle: " + angle + " force: " + force + " n Shoot: " + numbShoot);
          break;
        case 24:
          byte whose_turn = msg.reader().readByte();
          BattleManager.players.nextTurn(whose_turn);
          CalraRel.out.println("Nhan Message: NEXT TURN: " + whose_turn);
          break;
        case 51:
          byte teamID51 = msg.reader().readByte();
          short _hp = msg.reader().readShort();
          BattleManager.players.updateHp(teamID51, _hp);
          CalraRel.out.println("Nhan Message: UPDATE HP: " + teamID51 + " nextHP: " + _hp);
          break;
        case 26:
          byte teamID2 = msg.reader().readByte();
          byte typeItem3 = msg.reader().readByte();
          // teamID2 is used directly as an array index. An empty seat skips the item, while an
          // index past the array throws and the catch drops the rest, including the log line.
          if (BattleManager.players.players[teamID2] != null) {
            BattleManager.players.useItem(teamID2, typeItem3);
          }
          CalraRel.out.println("Nhan Message: USE ITEM: " + teamID2 + "Item type: " + typeItem3);
          break;
        case 25:
          byte windState = msg.reader().readByte();
          BattleManager.setWind(windState);
          CalraRel.out.println("Nhan Message: CHANGE WIND: " + windState);
          break;
        case 9:
          final int id = msg.reader().readInt();
          final String mem = msg.reader().readUTF();
          gameController.showPlayerMessage(mem, id);
          break;
        case 16:
          // An int and a boolean, passed unchanged to setPlayerReady.
          final int roomID = msg.reader().readInt();
          final boolean isLocked = msg.reader().readBoolean();
          gameController.setPlayerReady(roomID, isLocked);
          break;
        case 11:
          // The leading short is discarded; only the bet int is used.
          msg.reader().readShort();
          int betGold = msg.reader().readInt();

          gameController.updateBet(betGold);
          break;
        case 17:
          final String currentHint = msg.reader().readUTF();
          gameController.showNotice(currentHint);
          break;
        case 45:
          final String currentWarning = msg.reader().readUTF();
          gameController.showWarning(currentWarning);
          break;
        case 48:
          final String textChat = msg.reader().readUTF();
          final String playerString = msg.reader().readUTF();
          gameController.showDialog(textChat, playerString);
          break;
        case 46:
          final String text = msg.reader().readUTF();
          gameController.showError(text);

          break;
        case 14:
          {
            int ID = msg.reader().readInt();
            int numb = msg.reader().readInt();
            // Only while the battle screen has input. The index in the player list is used as the
            // index into BattleManager.players.players.
            if (GameCanvas.currentScreen == GameCanvas.battleManager) {
              for (int i = 0; i < GameCanvas.room.slots.size(); i++) {
                if (ID == ((Friend) GameCanvas.room.slots.elementAt(i)).id) {
                  BattleManager.players.players[i].state = 5;
                  break;
                }
              }
            }
            // The loop above runs before clearSlot, so it searches the slot list as the packet
            // found it. The second int then becomes the host id.
            GameCanvas.room.clearSlot(ID);
            GameCanvas.room.setHostId(numb);
            ImageLoader.log("Nhan Message: LEAVE_BOARD - playerID : " + ID);
            break;
          }
        case 47:
          {
            // the payload is read and ignored
            msg.reader().readUTF();
            break;
          }
        case 69:
          {
            int idm = msg.reader().readInt();
            final byte onCheck = msg.reader().readByte();
            gameController.setPlayerGun(idm, onCheck);
            break;
          }
        case 36:
          {
            final Vector myArmy = new Vector();
            while (msg.reader().available() > 0) {
              final Friend army = new Friend();
              army.id = msg.reader().readInt();
              army.name = msg.reader().readUTF();
              myArmy.addElement(army);
            }

            gameController.setMembers(myArmy);
            break;
          }
        case 29:
          {
            final Vector friends = new Vector();
            while (msg.reader().available() > 0) {
              final Friend friend = new Friend();
              friend.id = msg.reader().readInt();
              friend.name = msg.reader().readUTF();
              friend.money = msg.reader().readInt();
              msg.reader().readShort();
              // Any nonzero byte counts as ready; the short before it is skipped.
              friend.ready = msg.reader().readByte() != 0;
              friends.addElement(friend);
            }
            gameController.setFriends(friends);
            break;
          }
        case 34:
          String mess = "";
          int friendID = msg.reader().readInt();
          // An id of -1 has no fields after it and only shows a fixed message. Otherwise a name
          // and six ints follow, read in order.
          if (friendID != -1) {
            final String friendName = msg.reader().readUTF();
            final int money = msg.reader().readInt();
            final int medal = msg.reader().readInt();
            int winCount = msg.reader().readInt();
            int loseCount = msg.reader().readInt();
            int draw = msg.reader().readInt();
            int run = msg.reader().readInt();
            // A temporary Friend is filled only through setExp(medal), so that its score.x and
            // score.z can be printed as the level.
            Friend obj = new Friend();
            obj.setExp(medal);

            // Losses shown include runs: loseCount 3 and run 2 display as 5.
            mess = "T\u00EAn: " + friendName + ". Ti\u1EC1n: " + money + "~. Level: " + obj.score.x + "+" + obj.score.z + "%. Th\u1EAFng: " + winCount + ". Thua: " + (loseCount + run) + ". H\u00F2a: " + draw;
            GameCanvas.showMessage(mess);
          } else {
            mess = "Kh\u00F4ng th\u1EC3 xem th\u00F4ng tin";
            GameCanvas.showMessage(mess);
            break;
          }
          break;
        case 71:
          {
            int id2 = msg.reader().readInt();
            byte type = msg.reader().readByte();
            gameController.setPlayerSlot(id2, type);
            break;
          }
        case 70:
          {
            byte type2 = msg.reader().readByte();
            gameController.selectMode(type2);
            break;
          }
        case 72:
          {
            // n2 gives how many id and count byte pairs follow before the remaining-money int. For
            // n2 = 2 that is four bytes, then the int. A negative n2 throws during allocation and
            // is caught below.
            byte n2 = msg.reader().readByte();

            byte[] idList = new byte[n2];
            byte[] numbList = new byte[n2];
            for (int i = 0; i < n2; i++) {
              idList[i] = msg.reader().readByte();
              numbList[i] = msg.reader().readByte();
            }
            int remainMoney = msg.reader().readInt();
            BattleState.onBuyResult(n2, idList, numbList, remainMoney);

            ImageLoader.log("NHAN MESSAGE: Ket Qua Mua ITEM: n: " + n2 + " money con lai: " + remainMoney);

            break;
          }
        case 32:
          {
            byte currTeamAttack = msg.reader().readByte();
            gameController.setMap(currTeamAttack);
            break;
          }
        case 33:
          {
            byte currTeamAttack2 = msg.reader().readByte();
            gameController.setMaxPlayers(currTeamAttack2);
            break;
          }
        case 52:
          final int levelUp = msg.reader().readInt();
          // The middle int is read and ignored; the first and third are passed on.
          msg.reader().readInt();
          int exp = msg.reader().readInt();
          gameController.onMatchResult(levelUp, exp);

          break;
        case 10:
          {
            final String gameHint = msg.reader().readUTF();
            gameController.showHint(gameHint);

            break;
          }
      }

    } catch (Exception e) {
      // Any failure, such as a truncated payload, is printed and the rest of the packet is
      // dropped. Calls already made for this packet stay in effect.
      e.printStackTrace();
    }
  }

  /**
   * Makes the same class-loaded call as the static initializer.
   */
  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("au");
  }

  public static void staticSuperCleaningRoutine() {
    // The next getInstance then builds a new handler whose gameController is unset until assigned
    // again.
    instance = null;
  }
}
