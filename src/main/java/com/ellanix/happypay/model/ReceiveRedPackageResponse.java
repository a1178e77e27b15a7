/*
 * Empty response type that declares no fields or methods.
 */
package com.ellanix.happypay.model;

public class ReceiveRedPackageResponse {
}
