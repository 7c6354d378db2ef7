/*
 * Stand-in for the voice application server's exception type (the host is not served by any
 * registry): the code only declares and catches it.
 */
package com.audium.server;

public class AudiumException extends Exception {
}
