/*
 * Immutable builder that gathers a next path, query parameters, authentication source, language,
 * unapproved flag and redirect method, then hands itself to a pluggable executor that turns it
 * into a URI. Each setter returns a new instance carrying all other fields over, so earlier
 * builders stay unchanged and can be reused. The executor reads the public fields directly.
 */
package fi.norlevan.lajiauth.model;

import java.net.URI;

import javax.ws.rs.core.MultivaluedHashMap;
import javax.ws.rs.core.MultivaluedMap;

public class NextPathBuilder {

	public final String nextPath;
	public final MultivaluedMap<String, String> query;
	public final AuthenticationSource authenticationSource;
	public final String language;
	public final Boolean allowUnapproved;
	public final String redirectMethod;
	private final NextPathExecutor executor;

	
	/**
	 * Defaults: empty query map, no source or language, unapproved not allowed, redirect method
	 * "POST".
	 */
	public NextPathBuilder(String nextPath, NextPathExecutor executor) {
		this.nextPath = nextPath;
		this.query = new MultivaluedHashMap<>();
		this.authenticationSource = null;
		this.language = null;
		this.executor = executor;
		this.allowUnapproved = false;
		this.redirectMethod = "POST";
	}

	private NextPathBuilder(String nextPath, MultivaluedMap<String, String> query, AuthenticationSource authenticationSource, String language, Boolean allowUnapproved, String redirectMethod, NextPathExecutor executor) {
		this.nextPath = nextPath;
		this.query = query;
		this.authenticationSource = authenticationSource;
		this.language = language;
		this.allowUnapproved = allowUnapproved;
		this.redirectMethod = redirectMethod;
		this.executor = executor;
	}

	/**
	 * The map is stored by reference, not copied, so later changes to it show through this builder
	 * and its derivatives.
	 */
	public NextPathBuilder query(MultivaluedMap<String, String> query) {
		return new NextPathBuilder(nextPath, query, authenticationSource, language, allowUnapproved, redirectMethod, executor);
	}

	public NextPathBuilder authenticationSource(AuthenticationSource authenticationSource) {
		return new NextPathBuilder(nextPath, query, authenticationSource, language, allowUnapproved, redirectMethod, executor);
	}
	
	public NextPathBuilder language(String language) {
		return new NextPathBuilder(nextPath, query, authenticationSource, language, allowUnapproved, redirectMethod, executor);
	}
	
	public NextPathBuilder allowUnapproved(boolean allowUnapproved) {
		return new NextPathBuilder(nextPath, query, authenticationSource, language, allowUnapproved, redirectMethod, executor);
	}
	// Despite its name, this overload sets the redirect method.
	public NextPathBuilder allowUnapproved(String redirectMethod) {
		return new NextPathBuilder(nextPath, query, authenticationSource, language, allowUnapproved, redirectMethod, executor);
	}
	
	/**
	 * The result depends wholly on the executor given to the public constructor, which every
	 * derived builder keeps.
	 */
	public URI build() {
		return executor.execute(this);
	}

	public interface NextPathExecutor {
		URI execute(NextPathBuilder builder);
	}
	
}
