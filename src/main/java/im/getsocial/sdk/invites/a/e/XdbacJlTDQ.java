package im.getsocial.sdk.invites.a.e;

import android.content.Context;
import android.content.Intent;

import im.getsocial.sdk.invites.InviteCallback;
import im.getsocial.sdk.invites.a.pdwpUtZXDT;

/** The generic channel: any app that shares text; the other built-in channels narrow its Intent. */
public class XdbacJlTDQ extends pdwpUtZXDT {
    /** The Intent that opens the channel's app with the invite. */
    Intent attribution(String subject, String text) {
        return new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_SUBJECT, subject).putExtra(Intent.EXTRA_TEXT, text);
    }

    @Override
    public boolean getsocial(Context context) {
        return !context.getPackageManager().queryIntentActivities(attribution("", ""), 0).isEmpty();
    }

    @Override
    public void getsocial(Context context, String subject, String text, InviteCallback callback) {
        context.startActivity(attribution(subject, text).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
