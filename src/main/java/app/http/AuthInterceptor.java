package app.http;

import H5.B_2;
import H5.q_2;

import android.content.Context;
import android.content.Intent;

import apps.lwnm.loveworld_appstore.auth.ui.login.LoginActivity;

// Sends the user back to the login screen, clearing the task, when a response comes back with 401.
public final class AuthInterceptor implements q_2 {

    public final Context context;

    public AuthInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public final B_2 a(M5.f_2 chain) {
        B_2 response = chain.b(chain.f);

        // Only a 401 redirects; the response is returned unchanged either way.
        if(response.g == 401){
            Intent intent = new Intent(context, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // Required when starting an activity from a non-Activity context; with CLEAR_TASK it
            // replaces the existing task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("EXIT", true);
            context.startActivity(intent);
        }
        return response;
    }
}
