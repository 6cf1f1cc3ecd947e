/*
 * Keeps one bubble's entry with its inflation task, executor and views, and turns the entry's
 * status bar notification into a FlyoutMessage holding title, message text, sender and icons.
 * updateEntryData picks the message text by the notification's style and then stores the new
 * flyout and the new entry one after the other. toString reports the entry's key, package, user id
 * and freeform mode.
 */
package com.android.wm.shell.miuifreeform.miuibubbles;

import android.app.Notification;
import android.app.Person;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.os.Parcelable;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import com.android.wm.shell.miuifreeform.miuibubbles.data.MiuiBubbleEntry;
import com.android.wm.shell.miuifreeform.miuibubbles.views.MiuiBubbleImageView;
import com.android.wm.shell.miuifreeform.miuibubbles.views.MiuiBubbleMessageView;

import java.util.List;
import java.util.concurrent.Executor;

public final class MiuiBubble {
    public MiuiBubbleEntry bubbleEntry;
    public MiuiBubbleInflateTask mInflationTask;
    public final Executor mMainExecutor;
    public MiuiBubbleImageView mIconView;
    public FlyoutMessage mFlyoutMessage;
    public MiuiBubbleMessageView mMessageView;

    public MiuiBubble(MiuiBubbleEntry entry, MiuiBubblesExecutor mainExecutor) {
        this.bubbleEntry = entry;
        this.mMainExecutor = mainExecutor;
    }

    public String toString() {
        return "Bubble{k='" + this.bubbleEntry.key + "', pkg='" + this.bubbleEntry.packageName + "', uid=" + this.bubbleEntry.userId + ", mFreeformMode='" + this.bubbleEntry.mFreeformMode + "'}";
    }

    /**
     * Without an sbn the flyout becomes null, so readers of mFlyoutMessage must handle null.
     */
    public void updateEntryData(MiuiBubbleEntry entry) {
        FlyoutMessage flyoutMessage;
        if (entry.mSbn != null) {
            flyoutMessage = new FlyoutMessage();
            FlyoutMessage m = flyoutMessage;
            m.sbn = entry.mSbn;
            Notification notification = entry.mSbn.getNotification();
            // The title is read for every style, and only the default branch reads it again.
            m.title = notification.extras.getCharSequence("android.title");
            Class<? extends Notification.Style> style = notification.getNotificationStyle();
            m.largeIcon = notification.getLargeIcon();
            try {
                // Styles are matched by exact class with equals, so a subclass of one of these
                // styles falls through to the later branches.
                if (Notification.BigTextStyle.class.equals(style)) {
                    CharSequence charSequence = notification.extras.getCharSequence("android.bigText");
                    // An empty or missing big text falls back to the plain text extra.
                    if (TextUtils.isEmpty(charSequence)) {
                        charSequence = notification.extras.getCharSequence("android.text");
                    }
                    m.message = charSequence;
                } else if (Notification.MessagingStyle.class.equals(style)) {
                    // A wrongly typed extra throws ClassCastException here, which the catch below
                    // absorbs.
                    Parcelable[] parcels = (Parcelable[]) notification.extras.get("android.messages");
                    List<Notification.MessagingStyle.Message> messages = Notification.MessagingStyle.Message.getMessagesFromBundleArray(parcels);
                    // Picks the latest message not sent by the user; with none, message and sender
                    // fields stay null.
                    Notification.MessagingStyle.Message message = Notification.MessagingStyle.findLatestIncomingMessage(messages);
                    if (message != null) {
                        m.message = message.getText();
                        Person senderPerson = message.getSenderPerson();
                        CharSequence characterName = senderPerson != null ? senderPerson.getName() : null;
                        m.senderName = characterName;
                        // The avatar drawable is cleared and only the sender's Icon is kept.
                        m.senderAvatar = null;
                        m.senderIcon = senderPerson != null ? senderPerson.getIcon() : null;
                    }
                } else if (Notification.InboxStyle.class.equals(style)) {
                    CharSequence[] cs = notification.extras.getCharSequenceArray("android.textLines");
                    if (cs != null && cs.length > 0) {
                        // The newest line is shown, so lines "a", "b", "c" give message "c".
                        m.message = cs[cs.length - 1];
                    }
                } else if (!Notification.MediaStyle.class.equals(style)) {
                    m.message = notification.extras.getCharSequence("android.text");
                    m.title = notification.extras.getCharSequence("android.title");
                }
            } catch (ClassCastException | NullPointerException | ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        } else {
            flyoutMessage = null;
        }
        // The flyout is assigned before the entry is replaced.
        this.mFlyoutMessage = flyoutMessage;
        this.bubbleEntry = entry;
    }

    /**
     * Plain data holder; appIcon and largeIconDrawable are not filled by updateEntryData.
     */
    public static final class FlyoutMessage {
        public Drawable appIcon;
        public Icon largeIcon;
        public Drawable largeIconDrawable;
        public CharSequence message;
        public StatusBarNotification sbn;
        public Drawable senderAvatar;
        public Icon senderIcon;
        public CharSequence senderName;
        public CharSequence title;

        public String toString() {
            return "FlyoutMessage{sbn=" + this.sbn + ", senderIcon=" + this.senderIcon + ", senderAvatar=" + this.senderAvatar + ", senderName=" + ((Object) this.senderName) + ", message=" + ((Object) this.message) + ", title=" + ((Object) this.title) + '}';
        }
    }
}
