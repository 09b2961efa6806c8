/*
 * Tests the builder through a recording executor: each build hands the builder to the executor,
 * which stores it in handed, so assertions read the fields it actually saw, including that derived
 * builders leave the base untouched.
 */
package fi.norlevan.lajiauth.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.net.URI;

import javax.ws.rs.core.MultivaluedHashMap;
import javax.ws.rs.core.MultivaluedMap;

import org.junit.Test;

public class NextPathBuilderTest {

	private NextPathBuilder handed;
	/**
	 * The executor prefixes "/made" to nextPath, so the base's "/next" yields "/made/next".
	 */
	private final NextPathBuilder base = new NextPathBuilder("/next", builder -> {
		handed = builder;
		return URI.create("/made" + builder.nextPath);
	});

	private void assertDefaults(NextPathBuilder builder) {
		assertTrue(builder.query.isEmpty());
		assertNull(builder.authenticationSource);
		assertNull(builder.language);
		assertFalse(builder.allowUnapproved);
		assertEquals("POST", builder.redirectMethod);
	}

	@Test
	public void buildHandsDefaultsToExecutorAndReturnsItsUri() {
		assertEquals(URI.create("/made/next"), base.build());
		// Same instance, not a copy, reaches the executor.
		assertSame(base, handed);
		assertDefaults(handed);
	}

	@Test
	public void settersReachExecutor() {
		MultivaluedMap<String, String> query = new MultivaluedHashMap<>();
		AuthenticationSource source = new AuthenticationSource();
		base.query(query).authenticationSource(source).language("fi").allowUnapproved(true).allowUnapproved("GET").build();
		assertEquals("/next", handed.nextPath);
		assertSame(query, handed.query);
		assertSame(source, handed.authenticationSource);
		assertEquals("fi", handed.language);
		assertTrue(handed.allowUnapproved);
		assertEquals("GET", handed.redirectMethod);
	}

	@Test
	public void settersLeaveBaseUnchangedAndShareQueryMap() {
		MultivaluedMap<String, String> query = new MultivaluedHashMap<>();
		NextPathBuilder derived = base.query(query).language("sv").allowUnapproved("GET");
		// Adding after deriving still shows up in derived, so the map is held by reference rather
		// than copied.
		query.add("a", "b");
		assertEquals("b", derived.query.getFirst("a"));
		// Building the base after deriving still yields defaults, so each setter returned a new
		// builder.
		base.build();
		assertSame(base, handed);
		assertDefaults(handed);
	}
}
