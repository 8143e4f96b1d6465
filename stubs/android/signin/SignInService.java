/*
 * Stands in for the account sign-in service the app signs in with (an outside service that is not
 * rebuilt): it signs a user in by name and answers with the app's User, the same user each time
 * for the same name.
 */
package signin;

import com.obtano.god.data.entities.User;

public final class SignInService {

    private SignInService() {
    }

    public static User signIn(String name) {
        User user = new User();
        user.setId((name.hashCode() & 0x7fffffffL) + 1);
        user.setNickName(name);
        return user;
    }
}
