/*
 * Every response passes through here after the rest of the chain has run; on status 401 it also
 * starts LoginActivity, and the response is still returned to the caller.
 */
package app.http;

import okhttp3.Interceptor;
import okhttp3.Response;

import android.content.Context;
import android.content.Intent;

import apps.lwnm.loveworld_appstore.auth.ui.login.LoginActivity;

// Sends the user back to the login screen, clearing the task, when a response comes back with 401.
public final class AuthInterceptor implements Interceptor {

    public final Context context;

    public AuthInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        // The request is sent first, so the check below sees the status the server actually
        // returned.
        Response response = chain.proceed(chain.request());

        if(response.code() == 401){
            Intent intent = new Intent(context, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // NEW_TASK lets a non-Activity context start the activity, and with CLEAR_TASK the
            // login screen replaces the existing task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("EXIT", true);
            context.startActivity(intent);
        }
        return response;
    }
}
