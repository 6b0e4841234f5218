/*
 * Plain holder for a single exception message string with getter and setter.
 */
package com.common.library.base;

public class ExceptionMessage{
	private String ExceptionMessage;

	public String getExceptionMessage() {
		return ExceptionMessage;
	}

	public void setExceptionMessage(String exceptionMessage) {
		ExceptionMessage = exceptionMessage;
	}
}
