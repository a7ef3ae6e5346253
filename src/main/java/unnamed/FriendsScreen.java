/*
 * Tabbed list screen of Friend entries: paint draws a sky-and-ground backdrop, the current tab's
 * title and a header bar, then one 40-pixel row per entry with the selected row highlighted,
 * showing names on tab 2 alone. handleInput moves selected with wrap-around and computes
 * scrollTarget, and animate eases scrollOffset toward it on each tick. The four menu items built
 * in the constructor hold this screen, so their actions read friends and selected when they run.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class FriendsScreen extends Screen {

    /**
     * Holds Friend objects; paint, handleInput and DeleteFriendAction all index it by selected.
     */
    Vector friends;
    int selected;
    public int scrollTarget;
    public int scrollOffset;
    private int scrollVelocity;
    /**
     * Upper bound for scrollTarget; it is set from outside and not computed here.
     */
    public int maxScroll;
    /**
     * Index into tabTitles (0 to 2); on tab 2 alone the rows show names and an empty list shows
     * the hint text.
     */
    public int tab = 0;
    MenuItem addFriendCommand;
    MenuItem deleteFriendCommand;
    MenuItem updateCommand;
    MenuItem viewMoreCommand;
    private String[] tabTitles = new String[]{"TOP ĐẠI GIA", "TOP CAO THỦ", "DANH SÁCH BẠN BÈ"};

    static {
        CalraRel.classLoaded("ei");
    }

    public FriendsScreen() {
        this.addFriendCommand = new MenuItem("Thêm bạn", new AddFriendAction(this));
        this.updateCommand = new MenuItem("Cập nhật", new UpdateFriendAction(this));
        this.viewMoreCommand = new MenuItem("Xem thêm", new ViewMoreAction(this));
        // The items are created but not placed on leftCommand, centerCommand or rightCommand here.
        this.deleteFriendCommand = new MenuItem("Xóa bạn", new DeleteFriendAction(this));
    }

    @Override
    public final void paint(final Graphics g) {
        g.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
        Screen.fillBackground(g);
        SkyLayer.drawClouds(g);
        // Draw ground
        for (int i = 0; i <= GameCanvas.screenWidth; i += 32) {
            // Ground strip: menuBackground tiles every 32 px, 62 px above the bottom; the loop
            // runs to screenWidth inclusive so the last tile covers any remainder.
            g.drawImage(Controller.menuBackground, i, GameCanvas.screenHeight - 62, 0);
        }

        // Title
        FontSet.title.drawString(g, this.tabTitles[this.tab], 10, 3, 0);

        // Header row
        g.setColor(0x157ABA);
        g.fillRect(0, 25, GameCanvas.screenWidth, Screen.softkeyHeight);
        FontSet.small.drawString(g, "Tên", 10, 28, 0);
        FontSet.small.drawString(g, "Online", GameCanvas.screenWidth - 25, 28, 2);

        // Empty state
        if (this.friends.size() == 0 && this.tab == 2) {
            FontSet.body.drawString(g, "Bạn chưa có bạn", GameCanvas.centerX, 50, 2);
            FontSet.body.drawString(g, "Xin chọn Menu/Thêm Bạn", GameCanvas.centerX, 75, 2);
            FontSet.body.drawString(g, "hoặc thêm từ phòng chờ.", GameCanvas.centerX, 90, 2);
        }

        // Moves the list origin below the header bar (25 plus softkeyHeight); the clip hides rows
        // scrolled under the header or into the soft-key area, and the second translate applies
        // the scroll.
        g.translate(0, Screen.softkeyHeight + 25);
        g.setClip(0, 1, GameCanvas.screenWidth, GameCanvas.screenHeight - 25 - 28 - Screen.softkeyHeight);
        g.translate(0, -this.scrollOffset);
        int y = 0;
        for (int i = 0; i < this.friends.size(); ++i) {
            if (i == this.selected) {
                g.setColor(0xFFD200);
                g.fillRect(0, y, GameCanvas.screenWidth, 40);
            }

            final Friend friend = (Friend) this.friends.elementAt(i);
            String name = friend.name;
            // A money value of 500 gives "<name> (500 xu)".
            name = new StringBuffer(String.valueOf(name)).append(" (").append(friend.money).append(" xu)").toString();

            if (this.tab == 2) {
                FontSet.body.drawString(g, name, 10, y + 14, 0);
            }

            // Online indicator
            g.drawImage(Controller.tileImages[friend.ready ? 0 : 1], GameCanvas.screenWidth - 20, y + 20, Graphics.HCENTER | Graphics.VCENTER);
            y += 40;
        }
        // Must stay last: Screen.paint resets translation and clip before drawing the soft-key
        // labels.
        super.paint(g);
    }

    @Override
    public final void handleInput() {
        super.handleInput();
        boolean update = false;

        // Slot 1 (key code -2) steps forward and slot 0 (key code -1) steps back; each clears its
        // flag so one press moves once.
        if (Screen.keyPressed[1]) {
            Screen.keyPressed[1] = false;
            ++this.selected;
            if (this.selected == this.friends.size()) {
                this.selected = 0;
            }
            update = true;
        } else if (Screen.keyPressed[0]) {
            Screen.keyPressed[0] = false;
            --this.selected;
            if (this.selected < 0) {
                this.selected = this.friends.size() - 1;
            }
            update = true;
        }

        if (update) {
            // Puts the selected row near mid-screen: selected 5, centerY 160 and softkeyHeight 20
            // give 200 - 120 = 80, then clamped to 0..maxScroll.
            this.scrollTarget = this.selected * 40 - (GameCanvas.centerY - 2 * Screen.softkeyHeight);
            if (this.scrollTarget < 0) {
                this.scrollTarget = 0;
            }
            if (this.scrollTarget > this.maxScroll) {
                this.scrollTarget = this.maxScroll;
            }
            // Jump straight to the ends of the list instead of easing
            if (this.selected == this.friends.size() - 1 || this.selected == 0) {
                this.scrollOffset = this.scrollTarget;
            }
        }
    }

    @Override
    public final void animate() {
        SkyLayer.updateClouds();
        if (scrollOffset != scrollTarget) {
            // Each tick closes a quarter of the gap: 80 moves 20, then 15, 11... Small positive
            // gaps shift to 0 and are forced to 1, and negative gaps shift down to at least -1, so
            // the offset lands exactly on the target without overshoot.
            scrollVelocity = (scrollTarget - scrollOffset) >> 2;
            if (scrollVelocity == 0) scrollVelocity = 1;
            scrollOffset += scrollVelocity;
        }
    }

    static void goBack(FriendsScreen screen) {
        // The argument is unused; the destination depends only on Screen.previousScreen.
        if (Screen.previousScreen == GameCanvas.room) {
            GameCanvas.room.activate();
        } else {
            GameCanvas.menuScreen.activate();
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ei");
    }

    public static void staticSuperCleaningRoutine() {}
}
