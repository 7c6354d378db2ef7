-- Stand-in data for the customer profile server that TestDB.executeQuery calls: the database
-- avayadb, the role and password the code names, the schema avaya_ke, a table of customer
-- profiles and get_customer_profile_detail(msisdn). Run by stubs/postgres.sh as the superuser.
CREATE ROLE "<db-user>" LOGIN PASSWORD '<db-password>';
CREATE DATABASE avayadb OWNER "<db-user>";
\connect avayadb
SET ROLE "<db-user>";
CREATE SCHEMA avaya_ke;
CREATE TABLE avaya_ke.customer_profile (msisdn varchar(15) PRIMARY KEY, customer_name text, conn_type text,
	customer_segment text, lang_code char(2), circle text, balance numeric(10, 2), status text);
INSERT INTO avaya_ke.customer_profile VALUES
	('700000001', 'Amina Otieno', 'PREPAID', 'GOLD', 'EN', 'NAIROBI', 150.50, 'ACTIVE'),
	('700000002', 'Brian Kamau', 'POSTPAID', 'PLATINUM', 'SW', 'MOMBASA', 0.00, 'BARRED');
CREATE FUNCTION avaya_ke.get_customer_profile_detail(p_msisdn varchar)
	RETURNS SETOF avaya_ke.customer_profile LANGUAGE sql STABLE
	AS $$ SELECT * FROM avaya_ke.customer_profile WHERE msisdn = p_msisdn $$;
