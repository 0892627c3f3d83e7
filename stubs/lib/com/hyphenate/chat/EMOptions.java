// Stand-in for Hyphenate IM's EMOptions: the settings given to the IM client at init; the in-memory client takes none.
package com.hyphenate.chat;

public class EMOptions {
}
