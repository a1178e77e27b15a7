package com.ellanix.happypay.model;

/**
 * Declares no fields, so the body is an empty object and the reply lists every banner.
 */
public class BannerRequest {
}
