package fi.norlevan.lajiauth.model;

import java.net.URI;
import java.net.URISyntaxException;

import javax.ws.rs.core.MultivaluedHashMap;
import javax.ws.rs.core.MultivaluedMap;

/**
 * Plays the caller's part: its executor makes a URI from the builder's fields. Two paths are
 * derived from one base builder, then the base is built to show it unchanged.
 */
public class Example {

	public static void main(String[] args) {
		NextPathBuilder base = new NextPathBuilder("/profile", Example::toUri);
		MultivaluedMap<String, String> query = new MultivaluedHashMap<>();
		query.add("filter", "birds & bats");
		System.out.println(base.query(query).language("fi").build());
		System.out.println(base.authenticationSource(new AuthenticationSource()).allowUnapproved(true).allowUnapproved("GET").build());
		System.out.println(base.build());
	}

	private static URI toUri(NextPathBuilder builder) {
		String text = "query=" + builder.query + "&source=" + builder.authenticationSource + "&language=" + builder.language
				+ "&allowUnapproved=" + builder.allowUnapproved + "&redirectMethod=" + builder.redirectMethod;
		try {
			return new URI(null, null, builder.nextPath, text, null);
		} catch (URISyntaxException e) {
			throw new IllegalArgumentException(e);
		}
	}
}
