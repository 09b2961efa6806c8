package fi.norlevan.lajiauth.model;

/**
 * The source a user authenticates with. NextPathBuilder only stores and passes it on.
 */
public class AuthenticationSource {

}
